/*
 * STAND-IN for droidninja.filepicker.PickerManager (droidninja FilePicker; a Kotlin object, hence
 * INSTANCE and getters). Written for this app from its callers (the picker click listeners, whose
 * inlined code sets these values); not the library's code. The settings of the next picker.
 */
package droidninja.filepicker;

import droidninja.filepicker.models.sort.SortingTypes;

public final class PickerManager {

    public static final PickerManager INSTANCE = new PickerManager();

    private int maxCount = -1;
    private String title;
    private int theme;
    private SortingTypes sortingType = SortingTypes.none;
    private int orientation = -1;
    private String providerAuthorities;
    private boolean showImages = true;
    private boolean showVideos;
    private boolean showGif;
    private boolean docSupport = true;
    private boolean showFolderView = true;

    private PickerManager() {
    }

    /** Back to defaults, then the new maximum number of picked files (-1: no limit). */
    public void reset(int maxCount) {
        this.maxCount = maxCount;
        title = null;
        theme = 0;
        sortingType = SortingTypes.none;
        orientation = -1;
        showImages = true;
        showVideos = false;
        showGif = false;
        docSupport = true;
        showFolderView = true;
    }

    public int getMaxCount() { return maxCount; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getTheme() { return theme; }
    public void setTheme(int theme) { this.theme = theme; }
    public SortingTypes getSortingType() { return sortingType; }
    public void setSortingType(SortingTypes sortingType) { this.sortingType = sortingType; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public String getProviderAuthorities() { return providerAuthorities; }
    public void setProviderAuthorities(String authorities) { this.providerAuthorities = authorities; }
    public boolean getShowImages() { return showImages; }
    public void setShowImages(boolean showImages) { this.showImages = showImages; }
    public boolean getShowVideos() { return showVideos; }
    public void setShowVideos(boolean showVideos) { this.showVideos = showVideos; }
    public boolean isShowGif() { return showGif; }
    public void setShowGif(boolean showGif) { this.showGif = showGif; }
    public boolean isDocSupport() { return docSupport; }
    public void setDocSupport(boolean docSupport) { this.docSupport = docSupport; }
    public boolean isShowFolderView() { return showFolderView; }
    public void setShowFolderView(boolean showFolderView) { this.showFolderView = showFolderView; }
}
