/*
 * Adds nothing: the Activity is passed on as the Context, so rows show file names exactly as in
 * PdfSavedAdapter.
 */
package com.dm.apps.copytextonscreen;

import android.app.Activity;

import java.util.List;

/**
 * Rows for the saved text files, the same as for the PDF files.
 */
public class TextSavedAdapter extends PdfSavedAdapter {

    public TextSavedAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }
}
