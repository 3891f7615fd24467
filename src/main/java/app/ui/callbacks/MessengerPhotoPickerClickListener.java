/*
 * Click handler that opens the file picker in document mode so the user can choose one file to
 * attach in the chat.
 */
package app.ui.callbacks;

import android.view.View;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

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

        // The paths already chosen are passed to the picker as its current selection; this list
        // holds whatever the activity stored in selectedPaths.
        ArrayList<String> selectedPhotos = chatActivity.selectedPaths;
        // The picker's title comes from a string resource, so it follows the device language.
        String title = chatActivity.getString(R.string.messenger_files_select_doc);
        // setMaxCount(1) limits the pick to one file; document support is on, folders are shown,
        // and documents are sorted by name.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(selectedPhotos)
                .setActivityTitle(title)
                .enableDocSupport(true)
                .showFolderView(true)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(1)
                // The result comes back to onActivityResult with request code 1002.
                // Without the permission, only a short toast is shown and the picker is not opened.
                .pickFile(chatActivity, 1002);
    }
}
