/*
 * Shows the help screen with a banner ad and routes the back key through an interstitial ad before
 * closing. onCreate sets the layout and then calls LoadAd, which needs that layout in place to
 * find the banner view. LoadAd also starts loading an interstitial whose close callback finishes
 * the activity. On back, BackPressedAd shows the interstitial if it has loaded, and otherwise
 * finishes at once.
 */
package com.dm.apps.copytextonscreen;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityHelp extends Activity {
    AdView admob_banner_view;
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, interstial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        LoadAd();

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the screen closes only through BackScreen, either
        // here or after the ad is closed.
        BackPressedAd();
    }


    private void LoadAd() {

        admob_banner_view = findViewById(R.id.banner_ad);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view.loadAd(banner_adRequest);

        admob_interstitial = new InterstitialAd(this);
        admob_interstitial.setAdUnitId(DilipMasterHelper.admob_interstial_ad_unit);

        admob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BackScreen();
            }
        });

        admob_interstitial.loadAd(new AdRequest.Builder().build());
    }

    private void BackPressedAd() {

        if (admob_interstitial != null) {
            if (admob_interstitial.isLoaded()) {
                admob_interstitial.show();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    protected void BackScreen() {
        finish();
    }
}
