/*
 * Opens the library's photo and video picker from the chat screen, preselects the activity's
 * selectedPaths, and returns the choice with request code 1004.
 */
package app.ui.callbacks;

import timber.log.Timber;
import android.view.View;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerChatActivity;

import java.util.ArrayList;

public final class PhotoPickerClickListener implements android.view.View.OnClickListener {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    @Override
    public final void onClick(View view) {
        MessengerChatActivity messengerChatActivity = this.chatActivity;
        Timber.d("Jordan - openPhotoVideoFolder - DEBUT");
        // The activity's own list is passed as the current selection, so files chosen earlier are
        // marked as already selected.
        ArrayList<String> selectedPhotos = messengerChatActivity.selectedPaths;
        String string = messengerChatActivity.getString(R.string.messenger_files_select_photo_video);
        // At most one item can be picked; images, videos and GIFs are all offered, and orientation
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedPhotos)
                .setActivityTitle(string)
                .enableVideoPicker(true)
                .enableImagePicker(true)
                .showGifs(true)
                .setActivityTheme(R.style.FilePickerTheme)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(1)
                .pickPhoto(messengerChatActivity, 1004);
    }

    public PhotoPickerClickListener(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }
}
