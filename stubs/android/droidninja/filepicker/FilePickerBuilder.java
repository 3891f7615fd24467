/*
 * STAND-IN for droidninja.filepicker.FilePickerBuilder (droidninja FilePicker, which no package
 * registry serves). Written for this app from its callers (PhotoPickerClickListener and
 * MessengerPhotoPickerClickListener, whose inlined code is this builder plus its start); not the
 * library's code. pickPhoto/pickFile start FilePickerActivity for a result when external storage
 * may be written, else show the rationale toast.
 */
package droidninja.filepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import droidninja.filepicker.models.sort.SortingTypes;

public class FilePickerBuilder {

    private final Bundle options = new Bundle();

    public FilePickerBuilder() {
    }

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** Resets the picker settings and sets how many files may be picked. Call it first. */
    public FilePickerBuilder setMaxCount(int maxCount) {
        PickerManager.INSTANCE.reset(maxCount);
        return this;
    }

    /** The files shown as already picked. */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        options.putStringArrayList(FilePickerConst.KEY_SELECTED_MEDIA, selectedFiles);
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        PickerManager.INSTANCE.setTitle(title);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        PickerManager.INSTANCE.setTheme(theme);
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        PickerManager.INSTANCE.setShowImages(enable);
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        PickerManager.INSTANCE.setShowVideos(enable);
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        PickerManager.INSTANCE.setShowGif(show);
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        PickerManager.INSTANCE.setDocSupport(enable);
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        PickerManager.INSTANCE.setShowFolderView(show);
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        PickerManager.INSTANCE.setSortingType(type);
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        PickerManager.INSTANCE.setOrientation(orientation);
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        start(activity, FilePickerConst.MEDIA_PICKER, requestCode);
    }

    public void pickFile(Activity activity, int requestCode) {
        start(activity, FilePickerConst.DOC_PICKER, requestCode);
    }

    private void start(Activity activity, int pickerType, int requestCode) {
        options.putInt(FilePickerConst.EXTRA_PICKER_TYPE, pickerType);
        if (Build.VERSION.SDK_INT >= 23
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The rationale text is looked up by name at run time, and a fixed English sentence is
            // used when the app defines no such string; the library ships that string in its own
            // resources and reads it directly.
            int id = activity.getResources().getIdentifier(
                    "permission_filepicker_rationale", "string", activity.getPackageName());
            String text = id != 0 ? activity.getString(id)
                    : "Storage permission is needed to pick files.";
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            return;
        }
        PickerManager.INSTANCE.setProviderAuthorities(
                activity.getApplicationContext().getPackageName() + ".droidninja.filepicker.provider");
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtras(options);
        activity.startActivityForResult(intent, requestCode);
    }
}
