/*
 * Lists saved .txt files under a fixed external-storage folder, newest first, and opens them.
 * Loading follows the same GetAsynk steps as the PDF list, but with a TextSavedAdapter. A tap
 * reads the whole file, puts its text and File into shared static fields and starts
 * ActivityTextViewer, which shows that text and saves edits back to the same file. A long press
 * instead hands the path to another app through a view intent whose MIME type openFile picks from
 * the path.
 */
package com.dm.apps.copytextonscreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SavedTextFregment extends Fragment {
    ListView gvimage;
    private List<String> list = new ArrayList<String>();
    String contentString ;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.saved_fregment, container, false);

        gvimage = rootView.findViewById(R.id.gridviewimage);
        callAsynk();
        gvimage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the list field, which is the same list object handed to the
                // adapter, so each row lines up with its path.
                File file = new File(list.get(position));
                try {
                    // The buffer is sized from the file length; readFully throws EOFException, an
                    // IOException, if fewer bytes arrive.
                    byte[] bytes = new byte[(int) file.length()];
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    in.readFully(bytes);
                    in.close();
                    // Decoded with the platform default charset, matching getBytes in the viewer's
                    // save.
                    contentString = new String(bytes);
                    // Both fields must be set before startActivity, since the viewer reads
                    // txt_view in onCreate and its save writes to mfile.
                    DilipMasterHelper.txt_view = contentString;
                    DilipMasterHelper.mfile = file;
                    startActivity(new Intent(getActivity(), ActivityTextViewer.class));
                } catch (IOException e) {
                    // On a read failure nothing is started and the shared fields keep their
                    // earlier values.
                    e.printStackTrace();
                }
            }
        });
        gvimage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    openFile(list.get(position));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so the tap listener does not also fire
                // for it.
                return true;
            }
        });
        return rootView;
    }


    private void callAsynk() {
        new GetAsynk(getActivity()).execute();
    }

    private void openFile(String localPath) throws IOException {

        Intent intent;
        Uri path = Uri.parse(localPath);

        if (localPath.contains(".doc") || localPath.contains(".docx")) {
            // Word document
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/msword");
        } else if (localPath.contains(".pdf")) {
            // PDF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/pdf");
        } else if (localPath.contains(".ppt") || localPath.contains(".pptx")) {
            // Powerpoint file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (localPath.contains(".xls") || localPath.contains(".xlsx")) {
            // Excel file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (localPath.contains(".rtf")) {
            // RTF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "application/rtf");
        } else if (localPath.contains(".wav")) {
            // WAV audio file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "audio/x-wav");
        } else if (localPath.contains(".gif")) {
            // GIF file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "image/gif");
        } else if (localPath.contains(".jpg") || localPath.contains(".jpeg")) {
            // JPG file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "image/jpeg");
        } else if (localPath.contains(".png")) {
            // PNG file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "image/png");
        } else if (localPath.contains(".txt")) {
            // Text file
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "text/plain");
        } else if (localPath.contains(".mpg") || localPath.contains(".mpeg") || localPath.contains(".mpe") || localPath.contains(".mp4") || localPath.contains(".avi")) {
            // Video files
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "video/*");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(path, "*/*");
        }

        // getActivity() returns the host activity, so the fragment must still be attached when the
        // long press arrives.
        getActivity().startActivity(intent);
    }


    private class GetAsynk extends AsyncTask<Void, Void, List<String>> {
        private ProgressDialog dialog;
        private Activity context;


        /**
         * Takes an Activity, used as the context for both the progress dialog and the adapter.
         */
        public GetAsynk(Activity context) {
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

            String fileString = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Copy Text from Screen/TEXT File/";
            File file = new File(fileString);
            // Results are appended to the fragment's list field, so each load starts it afresh.
            list = new ArrayList<String>();
            list = findFiles(file);
            return list;
        }

        @Override
        protected void onPostExecute(List<String> list) {

            super.onPostExecute(list);
            // No files means no adapter is set; the dialog is dismissed on both paths.
            if (list.size() == 0) {
                dialog.dismiss();
            } else {
                gvimage.setAdapter(new TextSavedAdapter(context, list));
                dialog.dismiss();
            }
        }

        /**
         * Same walk as the PDF list: subfolders are searched recursively into the shared list
         * field, and each folder's entries are sorted newest first, so a subfolder's files sit
         * where the subfolder sorts.
         */
        public List<String> findFiles(File dir) {
            // A null result, for a missing or unreadable folder, leaves the list unchanged.
            File[] listFile = dir.listFiles();
            if (listFile != null) {
                // newest files first
                Arrays.sort(listFile, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        // Returns -1 when o1 is newer, which puts newer files earlier; comparing
                        // avoids the overflow of subtracting long times.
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
                        // Only names ending in lowercase .txt are kept; other files are skipped.
                        if (listFile[i].getName().endsWith(".txt")) {
                            list.add(listFile[i].getAbsolutePath());
                        }
                    }
                }
            }
            return list;
        }
    }
}
