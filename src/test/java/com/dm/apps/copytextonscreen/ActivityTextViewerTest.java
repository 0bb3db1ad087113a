/*
 * Robolectric checks of the text viewer, which takes its text and target file from
 * DilipMasterHelper's statics rather than its intent. Each test rebuilds the viewer after setting
 * them and asserts on what it hands on: the share intent, the clipboard, toasts and the bytes on
 * disk.
 */
package com.dm.apps.copytextonscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ActivityTextViewerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityTextViewer viewer;
    private EditText box;

    @Before
    public void openViewer() throws Exception {
        // As a tap on a saved text file sets them.
        DilipMasterHelper.txt_view = "first text";
        // A fresh empty file per test, removed afterwards by TemporaryFolder.
        DilipMasterHelper.mfile = folder.newFile("saved.txt");
        viewer = Robolectric.buildActivity(ActivityTextViewer.class).setup().get();
        box = viewer.findViewById(R.id.textview);
    }

    @Test
    public void showsTextThenSharesAndCopiesTheEditedText() {
        assertEquals("first text", box.getText().toString());
        // Editing after creation shows that share, copy and save read the box's current text, not
        // txt_view.
        box.setText("edited text");

        viewer.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("edited text", share.getStringExtra(Intent.EXTRA_TEXT));

        viewer.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edited text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        // Back waits while a loaded interstitial is shown, and finishes once the unfilled ad is
        // put back.
        InterstitialAd unfilled = viewer.admob_interstitial;
        viewer.admob_interstitial = ActivityMainTest.loadedAd(viewer);
        viewer.onBackPressed();
        assertFalse(viewer.isFinishing()); // waits for the shown ad to close
        viewer.admob_interstitial = unfilled;
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void saveReplacesTheFileContents() throws Exception {
        // The old content, 22 bytes, outlasts the 8 of "new text", so exact equality proves
        // truncation: writing in place would leave "new textonger old text".
        Files.write(DilipMasterHelper.mfile.toPath(), "a much longer old text".getBytes());
        box.setText("new text");
        viewer.findViewById(R.id.bt_save).performClick();

        assertEquals("new text", new String(Files.readAllBytes(DilipMasterHelper.mfile.toPath())));
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveIntoAMissingFolderWritesNothingAndSaysSo() {
        // The missing parent folder is never created, so the write fails; expected is a failure
        // toast and no file.
        DilipMasterHelper.mfile = new File(folder.getRoot(), "missing/saved.txt");
        viewer.findViewById(R.id.bt_save).performClick();

        assertFalse(DilipMasterHelper.mfile.exists());
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
    }
}
