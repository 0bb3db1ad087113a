/*
 * Robolectric checks of the saved-files screen, whose two fragments list files from folders under
 * external storage. make builds those folders with set modification times, openSaved walks there
 * from the launcher, and textList, pdfList and rows read each list back as displayed names. The
 * expected orders show a lowercase-only extension filter, descent into subfolders, and newest
 * first within a folder, top folder first.
 */
package com.dm.apps.copytextonscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
    private Activity launcher;

    @Before
    public void loadFilesAtOnce() {
        // Runs AsyncTask background work at once on the calling thread, so the file scans need no
        // worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void textListShowsTxtFilesNewestFirstWithinEachFolder() throws Exception {
        make("TEXT File", "a.txt", "b.txt", "sub/c.txt", "X.TXT", "d.pdf");
        // b.txt (1_000_010_000) precedes a.txt (1_000_000_000); sub/c.txt, though newest at
        // 1_000_020_000, still follows them; X.TXT and d.pdf are left out.
        assertEquals(Arrays.asList("b.txt", "a.txt", "c.txt"), rows(textList(openSaved())));
    }

    @Test
    public void pdfListShowsPdfFilesNewestFirstWithinEachFolder() throws Exception {
        make("PDF File", "a.pdf", "b.pdf", "sub/c.pdf", "X.PDF", "d.txt");
        assertEquals(Arrays.asList("b.pdf", "a.pdf", "c.pdf"), rows(pdfList(openSaved())));
    }

    @Test
    public void reloadingAListShowsEachFileOnce() throws Exception {
        make("TEXT File", "a.txt");
        make("PDF File", "a.pdf");
        ActivitySaved saved = openSaved();
        // The same fragments make their views again, so each loads a second time.
        for (Fragment fragment : saved.getSupportFragmentManager().getFragments()) {
            fragment.onCreateView(saved.getLayoutInflater(), null, null);
        }
        // Idles the main looper so results from the second loads are applied; one row each shows a
        // reload replaces the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a.txt"), rows(textList(saved)));
        assertEquals(Arrays.asList("a.pdf"), rows(pdfList(saved)));
    }

    @Test
    public void missingFoldersGiveNoAdapterAndDismissTheDialogs() throws Exception {
        ActivitySaved saved = openSaved();
        // No folder exists, so neither list gets an adapter, and both dialogs shown must already
        // be dismissed.
        assertNull(textList(saved).getAdapter());
        assertNull(pdfList(saved).getAdapter());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void tapOpensTheTextInTheViewerThenSaveAndHomeWork() throws Exception {
        File file = make("TEXT File", "notes.txt")[0];
        Files.write(file.toPath(), "saved notes".getBytes());
        ActivitySaved saved = openSaved();
        textList(saved).performItemClick(null, 0, 0);

        ActivityTextViewer viewer = StartApp.follow(saved, ActivityTextViewer.class);
        EditText box = viewer.findViewById(R.id.textview);
        // Showing the file's bytes proves the tap read that file; the save below writes back to
        // the same path.
        assertEquals("saved notes", box.getText().toString());
        box.setText("changed notes");
        viewer.findViewById(R.id.bt_save).performClick();
        assertEquals("changed notes", new String(Files.readAllBytes(file.toPath())));

        // Home finishes the viewer and, through ActivitySaved.activity, the saved screen, while
        // the launcher stays open.
        viewer.findViewById(R.id.bt_home).performClick();
        assertTrue(viewer.isFinishing());
        assertTrue(saved.isFinishing());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void longPressHandsThePathToAnotherAppByItsFirstMatchingType() throws Exception {
        // a.pdf.txt lists as a text file yet opens as application/pdf, so the type follows the
        // first match in the name, not its ending.
        File[] files = make("TEXT File", "notes.txt", "a.pdf.txt");
        ActivitySaved saved = openSaved();
        ListView list = textList(saved);

        // notes.txt is older, so it is row 1 and a.pdf.txt row 0; the last two arguments are
        // position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertViewed(saved, files[0], "text/plain");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertViewed(saved, files[1], "application/pdf");
    }

    private static void assertViewed(Activity from, File file, String type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(type, intent.getType());
        assertEquals(file.getAbsolutePath(), intent.getData().toString());
    }

    /** Makes the files under the app's folder, each newer than the one before; subfolders oldest. */
    private static File[] make(String folder, String... names) throws Exception {
        File root = new File(Environment.getExternalStorageDirectory(), "Copy Text from Screen/" + folder);
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(root, names[i]);
            files[i].getParentFile().mkdirs();
            files[i].createNewFile();
            // Each file is 10_000 ms newer than the one before: three files get 1_000_000_000,
            // 1_000_010_000 and 1_000_020_000.
            files[i].setLastModified(1_000_000_000L + i * 10_000L);
            if (!files[i].getParentFile().equals(root)) {
                // Set after the file is created, since creating it updates the folder's time;
                // 900_000_000 is older than every file.
                files[i].getParentFile().setLastModified(900_000_000L);
            }
        }
        return files;
    }

    private ActivitySaved openSaved() throws Exception {
        launcher = StartApp.launch();
        launcher.findViewById(R.id.bt_saved).performClick();
        return StartApp.follow(launcher, ActivitySaved.class);
    }

    private static ListView textList(ActivitySaved saved) {
        return ((SavedTextFregment) saved.getSupportFragmentManager().findFragmentById(R.id.saved_text)).gvimage;
    }

    private static ListView pdfList(ActivitySaved saved) {
        return ((SavedPdfFregment) saved.getSupportFragmentManager().findFragmentById(R.id.saved_pdf)).gvimage;
    }

    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with no recycled row builds a fresh one, so this reads names as shown, not
            // the stored paths.
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }
}
