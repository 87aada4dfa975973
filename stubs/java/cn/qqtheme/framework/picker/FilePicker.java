// Stand-in for AndroidPicker's FilePicker: a dialog listing the folders and files of a folder, starting
// at the root path. Tapping a folder opens it, ".." goes back up (not above the root), tapping a file
// closes the dialog and passes its path to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker {

    /** Mode: pick a file. */
    public static final int FILE = 1;

    public interface OnFilePickListener {
        void onFilePicked(String currentPath);
    }

    private final Activity activity;
    private boolean showHideDir = true;
    private File root;
    private OnFilePickListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<File>();

    public FilePicker(Activity activity, int mode) {
        // The mode is ignored, so this stub always picks a file, unlike AndroidPicker, whose
        // FilePicker also has a mode for picking a folder.
        this.activity = activity;
    }

    public void setShowHideDir(boolean showHideDir) {
        this.showHideDir = showHideDir;
    }

    public void setRootPath(String path) {
        root = new File(path);
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = entries.get(position);
                if (f.isDirectory()) {
                    open(f);
                } else {
                    dialog.dismiss();
                    listener.onFilePicked(f.getAbsolutePath());
                }
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setView(listView)
                .setNegativeButton("取消", null)
                .create();
        open(root);
        dialog.show();
    }

    private void open(File dir) {
        entries.clear();
        adapter.clear();
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            List<File> plain = new ArrayList<File>();
            for (File f : files) {
                if (f.isDirectory()) {
                    if (showHideDir || !f.getName().startsWith(".")) {
                        entries.add(f);
                        adapter.add(f.getName() + "/");
                    }
                } else {
                    plain.add(f);
                }
            }
            for (File f : plain) {
                entries.add(f);
                adapter.add(f.getName());
            }
        }
        dialog.setTitle(dir.getAbsolutePath());
    }
}
