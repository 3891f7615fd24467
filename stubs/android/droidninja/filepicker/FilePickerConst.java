/*
 * STAND-IN for droidninja.filepicker.FilePickerConst (droidninja FilePicker, which no package
 * registry serves). Written for this app from its callers (the picker click listeners,
 * MessengerChatActivity.onActivityResult); only the keys and codes they use.
 */
package droidninja.filepicker;

public final class FilePickerConst {

    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    public static final String EXTRA_PICKER_TYPE = "EXTRA_PICKER_TYPE";
    public static final int MEDIA_PICKER = 17;
    public static final int DOC_PICKER = 18;

    private FilePickerConst() {
    }
}
