/*
 * Launcher whose two buttons each fire an explicit intent for the saved-files or help screen; it
 * never finishes itself, so back from either screen returns here.
 */
package com.dm.apps.copytextonscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: one button opens the saved files, the other the help screen.
 */
public class ActivityMain extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Listeners are attached after setContentView because findViewById returns null until the
        // layout is inflated.
        findViewById(R.id.bt_saved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, ActivitySaved.class));
            }
        });

        findViewById(R.id.bt_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, ActivityHelp.class));
            }
        });
    }
}
