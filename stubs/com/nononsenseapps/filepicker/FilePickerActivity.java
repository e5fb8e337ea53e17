/**
 * Stand-in for the nononsenseapps file picker screen: lists the files under the
 * "nononsense.intent.START_PATH" extra in a ListView built in code; a tapped folder is opened, a
 * tapped file is returned as the result intent's data, Uri.fromFile(file), with RESULT_OK.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

public class FilePickerActivity extends Activity {

    public ListView list;
    private File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files[position];
            if (file.isDirectory()) {
                show(file);
                return;
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        });
        setContentView(list);
        // Only the start path extra is read here; the library's mode and allow-multiple extras are
        // ignored, so one file is always returned.
        show(new File(getIntent().getStringExtra("nononsense.intent.START_PATH")));
    }

    private void show(File dir) {
        files = dir.listFiles();
        if (files == null) files = new File[0];
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getName();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
