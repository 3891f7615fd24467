/*
 * STAND-IN for droidninja.filepicker.FilePickerActivity (droidninja FilePicker, which no package
 * registry serves). Written for this app from its callers; not the library's code.
 * Lists the files the picker may offer, lets the user tick them (up to PickerManager's maxCount)
 * and returns the ticked absolute paths with RESULT_OK under FilePickerConst.KEY_SELECTED_MEDIA
 * (media picker, EXTRA_PICKER_TYPE 17) or KEY_SELECTED_DOCS (doc picker, 18).
 * Offered files: the paths in the starting intent's EXTRA_CANDIDATE_PATHS (the host's way to supply
 * files), the already-picked paths, and the matching files under the public Pictures, DCIM and
 * Movies folders (media) or Documents and Download folders (docs), two levels deep.
 * The list view has the tag TAG_LIST and the done button the tag TAG_DONE.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import droidninja.filepicker.models.sort.SortingTypes;

/**
 * Builds one list from public folders scanned two levels deep plus host-supplied and preselected
 * paths, filters it by extension and the PickerManager settings, and returns the ticked paths when
 * done is pressed; the library instead queries the device's media store and shows its own picker
 * screens.
 */
public class FilePickerActivity extends Activity {

    /** Stand-in: absolute paths the host offers in the list (ArrayList<String> extra). */
    public static final String EXTRA_CANDIDATE_PATHS = "droidninja.filepicker.stand_in.CANDIDATE_PATHS";
    public static final String TAG_LIST = "filepicker_list";
    public static final String TAG_DONE = "filepicker_done";

    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");
    private static final List<String> DOC_EXT = Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "odt", "ods", "csv");

    private int pickerType;
    private final List<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PickerManager settings = PickerManager.INSTANCE;
        if (settings.getTheme() != 0) {
            setTheme(settings.getTheme());
        }
        super.onCreate(savedInstanceState);
        if (settings.getOrientation() != -1) {
            setRequestedOrientation(settings.getOrientation());
        }
        if (settings.getTitle() != null) {
            setTitle(settings.getTitle());
        }
        Intent intent = getIntent();
        pickerType = intent.getIntExtra(FilePickerConst.EXTRA_PICKER_TYPE, FilePickerConst.MEDIA_PICKER);

        Set<String> preselected = new LinkedHashSet<>();
        addAll(preselected, intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA));
        addAll(preselected, intent.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS));

        Set<String> found = new LinkedHashSet<>();
        // EXTRA_CANDIDATE_PATHS is read only by this stub; the library takes no such extra.
        addAll(found, intent.getStringArrayListExtra(EXTRA_CANDIDATE_PATHS));
        found.addAll(preselected);
        for (File dir : searchFolders()) {
            scan(dir, 0, found);
        }
        for (String path : found) {
            if (accepts(path)) {
                paths.add(path);
            }
        }
        if (settings.getSortingType() == SortingTypes.name) {
            Collections.sort(paths, (a, b) -> new File(a).getName().compareToIgnoreCase(new File(b).getName()));
        }

        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        list = new ListView(this);
        list.setTag(TAG_LIST);
        list.setChoiceMode(settings.getMaxCount() == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < paths.size(); i++) {
            if (preselected.contains(paths.get(i))) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int max = PickerManager.INSTANCE.getMaxCount();
                if (max > 1 && list.getCheckedItemCount() > max) {
                    list.setItemChecked(position, false);
                }
            }
        });

        Button done = new Button(this);
        done.setTag(TAG_DONE);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The offered files, in list order. */
    public List<String> getOfferedPaths() {
        return Collections.unmodifiableList(paths);
    }

    private void finishWithSelection() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked != null && checked.get(i)) {
                picked.add(paths.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(pickerType == FilePickerConst.DOC_PICKER
                ? FilePickerConst.KEY_SELECTED_DOCS : FilePickerConst.KEY_SELECTED_MEDIA, picked);
        setResult(RESULT_OK, data);
        finish();
    }

    private List<File> searchFolders() {
        List<String> names = pickerType == FilePickerConst.DOC_PICKER
                ? Arrays.asList(Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS)
                : Arrays.asList(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES);
        List<File> dirs = new ArrayList<>();
        for (String name : names) {
            dirs.add(Environment.getExternalStoragePublicDirectory(name));
        }
        return dirs;
    }

    private static void scan(File dir, int depth, Set<String> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < 1) {
                    scan(file, depth + 1, out);
                }
            } else {
                out.add(file.getAbsolutePath());
            }
        }
    }

    private boolean accepts(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        PickerManager settings = PickerManager.INSTANCE;
        if (pickerType == FilePickerConst.DOC_PICKER) {
            return settings.isDocSupport() && DOC_EXT.contains(ext);
        }
        return (settings.getShowImages() && IMAGE_EXT.contains(ext))
                || (settings.isShowGif() && ext.equals("gif"))
                || (settings.getShowVideos() && VIDEO_EXT.contains(ext));
    }

    private static void addAll(Set<String> into, List<String> from) {
        if (from != null) {
            into.addAll(from);
        }
    }
}
