/*
 * If the camera permission is held, starts the camera app to take a photo into a new file in the
 * public Pictures directory and stores that file on the chat activity; otherwise it asks for the
 * permission.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;

import fr.solmetra.connect.activities.MessengerChatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraClickListener implements android.view.View.OnClickListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        MessengerChatActivity messengerChatActivity = this.chatActivity;
        if (ApiRequestHelper.hasPermissions(messengerChatActivity, Manifest.permission.CAMERA)) {
            // An empty VM policy lets a file:// Uri be handed to the camera app
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            // File names are unique only to the second: the pattern gives a digits-and-underscore
            // stem, so two captures in the same second target the same .jpg path.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            messengerChatActivity.selectedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + format + ".jpg");
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image to
            // selectedFile instead of returning a thumbnail.
            intent.putExtra("output", Uri.fromFile(messengerChatActivity.selectedFile));
            // Request code 1000 is passed back to the activity's result callback; the return keeps
            // the permission request below from running.
            messengerChatActivity.startActivityForResult(intent, 1000);
            return;
        }
        // Without the camera permission no capture starts; ApiRequestHelper asks for that
        // permission instead.
        ApiRequestHelper.requestPermission(messengerChatActivity, Manifest.permission.CAMERA);
    }

    public CameraClickListener(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
