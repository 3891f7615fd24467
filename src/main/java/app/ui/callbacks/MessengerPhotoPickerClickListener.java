package app.ui.callbacks;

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
import java.util.Objects;

public final class MessengerPhotoPickerClickListener implements View.OnClickListener {
    public final MessengerChatActivity activity;

    public MessengerPhotoPickerClickListener(MessengerChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessengerChatActivity chatActivity = activity;
        Objects.requireNonNull(chatActivity);

        Bundle bundle = new Bundle();

        i.a.e_2 instance = i.a.e_2.p;
        // Static picker state is emptied before each launch so nothing carries over from an
        // earlier pick.
        i.a.e_2.e.clear();
        i.a.e_2.d.clear();
        i.a.e_2.f.clear();

        i.a.e_2.a = -1;
        i.a.e_2.a = 1;
        ArrayList<String> selectedPhotos = chatActivity.selectedPhotos;
        bundle.putStringArrayList("SELECTED_PHOTOS", selectedPhotos);
        String title = chatActivity.getString(R.string.messenger_files_select_doc);
        i.a.e_2.h = title;
        i.a.e_2.k = true;
        i.a.e_2.n = true;
        i.a.k.f.b name = i.a.k.f.b.name;
        i.a.e_2.c = name;
        i.a.e_2.m = 1;
        bundle.putInt("EXTRA_PICKER_TYPE", 18);
        // Below API 23 there are no runtime permissions, so the picker opens without a check.
        if (Build.VERSION.SDK_INT < 23 || e.i.c.a.a(chatActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Context context = chatActivity.getApplicationContext();
            // The authority depends on the package name: package a.b gives
            // a.b.droidninja.filepicker.provider.
            i.a.e_2.o = context.getPackageName() + ".droidninja.filepicker.provider";
            Intent intent = new Intent(chatActivity, FilePickerActivity.class);
            intent.putExtras(bundle);
            // The result comes back to onActivityResult with request code 1002.
            chatActivity.startActivityForResult(intent, 1002);
            return;
        }
        // Without the permission, only a short toast is shown and the picker is not opened.
        Toast.makeText(chatActivity, chatActivity.getResources().getString(R.string.permission_filepicker_rationale), 0).show();
    }
}
