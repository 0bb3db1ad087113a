/*
 * Shows text taken from a shared static field in an editable view and lets the user share, copy or
 * save it, with a banner ad and an interstitial on leaving. onCreate sets the layout, loads the
 * ads, then wires four buttons. Share sends the current text in an ACTION_SEND intent, and copy
 * puts it on the clipboard. Save overwrites the file held in a second shared static field, and
 * home closes this screen and the recorded saved-files activity. Back goes through the same
 * interstitial step as the help screen.
 */
package com.dm.apps.copytextonscreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.FileOutputStream;
import java.io.IOException;

public class ActivityTextViewer extends AppCompatActivity {

    private ImageView bt_share, bt_copy, bt_home, bt_save;
    EditText OCRTextView;
    Bitmap image;
    String datapath = "";
    private TessBaseAPI mTess;
    private String result;
    ClipboardManager clipboard;
    private String generated_text;
    boolean vis_check = false;
    private ProgressDialog mProgressDialog;
    private boolean saved = false;
    private String str_save_check;

    AdView admob_banner_view;
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, interstial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_viewer);
        // LoadAd must run after setContentView because it looks up the banner view in this layout.
        LoadAd();
        // The service object is an android.content.ClipboardManager, which extends the deprecated
        // android.text.ClipboardManager type of the field, so setText below works on it.
        clipboard = (android.content.ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        bt_share = findViewById(R.id.bt_share);
        bt_copy = findViewById(R.id.bt_copy);
        bt_home = findViewById(R.id.bt_home);
        bt_save = findViewById(R.id.bt_save);
        OCRTextView = findViewById(R.id.textview);

        // The text shown is whatever the caller stored in txt_view before starting this activity,
        // such as a saved file's contents; share, copy and save all read the view's current,
        // possibly edited, text.
        OCRTextView.setText(DilipMasterHelper.txt_view);

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_TEXT, OCRTextView.getText().toString());
                i.setType("text/plain");
                startActivity(i);
            }
        });

        bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipboard.setText(OCRTextView.getText().toString());
                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });


        bt_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved-files activity is kept in a static field; finishing it as well makes
                // home leave both screens, and the null check covers the case where none is
                // recorded.
                if (ActivitySaved.activity != null) {
                    ActivitySaved.activity.finish();
                }
                finish();
            }
        });


        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saved = true;
                FileOutputStream fos = null;
                try {
                    // FileOutputStream truncates an existing file, so the file ends up holding
                    // exactly the edited text rather than having it appended.
                    fos = new FileOutputStream(DilipMasterHelper.mfile);

                    try {
                        // getBytes uses the platform default charset, the same one new
                        // String(bytes) uses when the saved-text list reads the file back.
                        fos.write(OCRTextView.getText().toString().getBytes());
                    } finally {
                        // Closing in finally releases the file even if write throws; an
                        // IOException from opening, writing or closing lands in the catch and
                        // shows the failure toast.
                        fos.close();
                    }
                    Toast.makeText(ActivityTextViewer.this,"File saved successfully",Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityTextViewer.this,"File not saved",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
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
            // A failed load leaves isLoaded false, so back then finishes directly; when the ad is
            // shown, finishing waits for onAdClosed.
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
