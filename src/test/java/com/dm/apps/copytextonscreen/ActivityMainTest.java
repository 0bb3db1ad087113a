/*
 * Robolectric checks that each launcher button queues the right screen, and that back on the help
 * screen waits while an interstitial is loaded but finishes when none is. StartApp.follow both
 * asserts the queued intent's target and builds that activity.
 */
package com.dm.apps.copytextonscreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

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

        // follow consumed the earlier intent, so this tap is checked against its own start.
        launcher.findViewById(R.id.bt_help).performClick();
        StartApp.follow(launcher, ActivityHelp.class);
    }

    @Test
    public void helpShowsBannerAndBackClosesIt() throws Exception {
        Activity launcher = StartApp.launch();
        launcher.findViewById(R.id.bt_help).performClick();
        ActivityHelp help = StartApp.follow(launcher, ActivityHelp.class);

        assertTrue(help.findViewById(R.id.banner_ad) instanceof AdView);
        // The ad as built never loads; it is kept to restore the unfilled path afterwards.
        InterstitialAd unfilled = help.admob_interstitial;
        help.admob_interstitial = loadedAd(help);
        help.onBackPressed();
        assertFalse(help.isFinishing()); // waits for the shown ad to close

        help.admob_interstitial = unfilled;
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    /** An interstitial that has loaded, so back shows it instead of finishing. */
    static InterstitialAd loadedAd(Activity activity) {
        // Overrides only isLoaded; show stays InterstitialAd's empty method, so no close callback
        // follows and the screen stays open.
        return new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
    }
}
