// Stands in for ImagePicker's picker screen (com.lcw.library.imagepicker, not served): lists the
// images in the public Pictures and DCIM folders, by name; a tap returns RESULT_OK with the path under "selectItems".
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    public static final String TITLE = "title";
    public static final String FILTER_GIF = "filterGif";
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.getStringExtra(TITLE) != null) {
            setTitle(in.getStringExtra(TITLE));
        }
        List<String> types = new ArrayList<>(List.of(".jpg", ".jpeg", ".png"));
        if (!in.getBooleanExtra(FILTER_GIF, false)) {
            types.add(".gif");
        }
        // Only these two folders are walked here, whereas ImagePicker finds images through the
        // MediaStore.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), types);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), types);
        files.sort((a, b) -> a.getName().compareTo(b.getName()));
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // One tap returns at once with a single path, whereas ImagePicker lets the user select
        // several before confirming.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> picked = new ArrayList<>();
            picked.add(files.get(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, List<String> types) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f, types);
            } else if (types.stream().anyMatch(name::endsWith)) {
                files.add(f);
            }
        }
    }
}
