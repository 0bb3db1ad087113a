/*
 * Lists the PDF files found under a fixed external-storage folder, newest first, in a list view.
 * onCreateView inflates the layout and starts GetAsynk. Its onPreExecute shows a progress dialog,
 * doInBackground walks the folder tree off the UI thread, and onPostExecute attaches a
 * PdfSavedAdapter when anything was found, dismissing the dialog either way. The walk fills the
 * fragment's list field directly. Tapping an item does nothing.
 */
package com.dm.apps.copytextonscreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SavedPdfFregment extends Fragment {
    ListView gvimage;
    private List<String> list = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.saved_fregment, container, false);

        gvimage = rootView.findViewById(R.id.gridviewimage);
        callAsynk();
        gvimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        return rootView;
    }


    private void callAsynk() {
        new GetAsynk(getActivity()).execute();
    }

    private class GetAsynk extends AsyncTask<Void, Void, List<String>> {
        private ProgressDialog dialog;
        private Context context;


        public GetAsynk(Context context) {
            this.context = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage("Loading Files......");
            dialog.show();
        }

        @Override
        protected List<String> doInBackground(Void... params) {

            String fileString = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Copy Text from Screen/PDF File/";
            File file = new File(fileString);
            // findFiles adds to the fragment's own list field and returns that same list, so each
            // load starts it afresh.
            list = new ArrayList<String>();
            list = findFiles(file);
            return list;
        }

        @Override
        protected void onPostExecute(List<String> list) {

            super.onPostExecute(list);
            // With no files no adapter is set, so the view keeps its previous adapter, which is
            // none on the first load.
            if (list.size() == 0) {
                dialog.dismiss();
            } else {
                gvimage.setAdapter(new PdfSavedAdapter(context, list));
                dialog.dismiss();
            }

        }

        /**
         * Recurses into subfolders, and every call adds to the same list field, so the inner
         * call's return value can be dropped. Sorting is done per folder, so a subfolder's files
         * appear where the subfolder sorts: a.pdf (newest), then a folder sub holding b.pdf and
         * the older c.pdf, gives a, b, c.
         */
        public List<String> findFiles(File dir) {
            // listFiles returns null for a missing or unreadable folder; the list then comes back
            // unchanged.
            File[] listFile = dir.listFiles();
            if (listFile != null) {
                // newest files first
                Arrays.sort(listFile, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // Comparing rather than subtracting the two long times avoids overflow
                        // when the result is narrowed to int.
                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                            return -1;
                        } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                            return +1;
                        } else {
                            return 0;
                        }
                    }
                });

                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].isDirectory()) {
                        findFiles(listFile[i]);
                    } else {
                        // The match is case-sensitive, so a name ending in .PDF is left out.
                        if (listFile[i].getName().endsWith(".pdf")) {
                            list.add(listFile[i].getAbsolutePath());
                        }
                    }
                }
            }
            return list;
        }
    }

}
