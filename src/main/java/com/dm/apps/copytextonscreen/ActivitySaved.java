/*
 * Inflates activity_saved, whose layout holds the text and PDF list fragments, and records its
 * newest instance in a static field.
 */
package com.dm.apps.copytextonscreen;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Saved files screen holding the text list and the PDF list. It keeps itself in a static field so
 * that the text viewer's home button can finish it.
 */
public class ActivitySaved extends AppCompatActivity {
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance overwrites the reference; nothing here clears it.
        activity = this;
        setContentView(R.layout.activity_saved);
    }
}
