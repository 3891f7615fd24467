package app.ui.callbacks;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import droidninja.filepicker.FilePickerActivity;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerChatActivity;

import java.util.ArrayList;

import l.n.c.h_2;

/**
 * Opens the photo and video picker with this chat's current selection preselected.
 */
public final class PhotoPickerClickListener implements android.view.View.OnClickListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        MessengerChatActivity messengerChatActivity = this.chatActivity;
        h_2.f(messengerChatActivity, "context");
        Timber.d("Jordan - openPhotoVideoFolder - DEBUT");
        Bundle bundle = new Bundle();
        i.a.e_2 pickerManager = i.a.e_2.p;
        // Picker settings are shared static fields, so they are reset and set again on every open;
        // values from a previous open would otherwise remain.
        i.a.e_2.e.clear();
        i.a.e_2.d.clear();
        i.a.e_2.f.clear();
        i.a.e_2.a = -1;
        i.a.e_2.a = 1;
        ArrayList<String> selectedPhotos = messengerChatActivity.selectedPaths;
        h_2.f(selectedPhotos, "selectedPhotos");
        // The current selection is passed under SELECTED_PHOTOS so already chosen files show as
        // selected.
        bundle.putStringArrayList("SELECTED_PHOTOS", selectedPhotos);
        String string = messengerChatActivity.getString(R.string.messenger_files_select_photo_video);
        h_2.f(string, "title");
        i.a.e_2.h = string;
        i.a.e_2.i_3 = true;
        i.a.e_2.b_3 = true;
        i.a.e_2.j = true;
        i.a.e_2.g = R.style.FilePickerTheme;
        i.a.k.f.b sortType = i.a.k.f.b.name;
        h_2.f(sortType, "type");
        h_2.f(sortType, "<set-?>");
        i.a.e_2.c = sortType;
        i.a.e_2.m = 1;
        h_2.f(messengerChatActivity, "context");
        bundle.putInt("EXTRA_PICKER_TYPE", 17);
        // Below API 23 no runtime check is needed; otherwise the picker opens only when the
        // storage check returns 0, else a short toast explains why.
        if (Build.VERSION.SDK_INT < 23 || e.i.c.a.a(messengerChatActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Context applicationContext = messengerChatActivity.getApplicationContext();
            h_2.b(applicationContext, "context.applicationContext");
            // Authority is the package name plus a fixed suffix, e.g.
            // "com.example.app.droidninja.filepicker.provider"; it must match the app's declared
            // provider.
            i.a.e_2.o = applicationContext.getPackageName() + ".droidninja.filepicker.provider";
            Intent intent = new Intent(messengerChatActivity, FilePickerActivity.class);
            intent.putExtras(bundle);
            // Request code 1004 identifies the picker result.
            messengerChatActivity.startActivityForResult(intent, 1004);
            return;
        }
        Toast.makeText(messengerChatActivity, messengerChatActivity.getResources().getString(R.string.permission_filepicker_rationale), 0).show();
    }

    public PhotoPickerClickListener(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
