package com.dm.apps.copytextonscreen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Test
    public void launcherOpensSavedFilesAndHelp() throws Exception {
        Activity launcher = StartApp.launch();
        assertTrue(launcher instanceof ActivityMain);

        launcher.findViewById(R.id.bt_saved).performClick();
        StartApp.follow(launcher, ActivitySaved.class);

        launcher.findViewById(R.id.bt_help).performClick();
        StartApp.follow(launcher, ActivityHelp.class);
    }

    @Test
    public void helpShowsBannerAndBackClosesIt() throws Exception {
        Activity launcher = StartApp.launch();
        launcher.findViewById(R.id.bt_help).performClick();
        ActivityHelp help = StartApp.follow(launcher, ActivityHelp.class);

        assertTrue(help.findViewById(R.id.banner_ad) instanceof AdView);
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }
}
