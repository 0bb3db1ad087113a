/*
 * Keeps full paths as items but shows only each file name in the platform's one-line row.
 */
package com.dm.apps.copytextonscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * One row for each saved file path, showing the file's name.
 */
public class PdfSavedAdapter extends ArrayAdapter<String> {

    public PdfSavedAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // getName keeps what follows the last separator, so ".../TEXT File/sub/c.txt" shows as
        // "c.txt"; equal names in different folders look alike.
        row.setText(new File(getItem(position)).getName());
        return row;
    }
}
