/*
 * Lists the .opus files found through MediaStore in a RecyclerView, backed by a single shared
 * fragment instance. After the view exists, storage permissions are checked, and loading starts
 * right away or once the permission result arrives. Loading shows a progress dialog, fills the
 * shared files list on a background task and then builds the adapter and toggles the empty layout
 * on the UI thread. onCreateView must run before loadFiles, because it creates the dialog and
 * finds the views that the task later uses.
 */
package app.files.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.model.AudioFile;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MyFilesAct;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FileListFragment extends Fragment {

    public static FileListFragment instance;

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static FileListFragment getInstance() {
        if (instance == null) {
            instance = new FileListFragment();
        }
        return instance;
    }

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public MyFilesAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Returns true only when both permissions are already granted; otherwise it starts a request
     * with code 1 and returns false, so loading waits for the permission result.
     */
    public static boolean checkPermissions(Activity activity) {
        // Request storage read and write permissions unless both are granted
        final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        final int REQUEST_PERMISSIONS_CODE = 1;
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_CODE);
            return false;
        }

        return true;
    }


    /**
     * The requestCode and grantResults are ignored; both permissions are checked again directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Load the files once both storage permissions are granted
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The host activity is cast to MyFilesAct, so hosting this fragment in any other activity
        // throws ClassCastException here.
        if (checkPermissions((MyFilesAct) getActivity())) {
            loadFiles();
        }
    }

    public void loadFiles() {
        // The dialog cannot be cancelled and stays up until onPostExecute dismisses it.
        progressDialog.show();
        new LoadFilesTask().execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ops_fragment_file, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        recyclerView = rootView.findViewById(R.id.rcOpus);
        emptyLayout = rootView.findViewById(R.id.lauoutEmpty);

        return rootView;
    }

    /**
     * Each division by 1024 in humanReadableByteCount moves one step along this array.
     */
    public String[] sizeUnits = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};
    public ArrayList<AudioFile> files = new ArrayList<>();
    /**
     * Locale.US keeps the digits ASCII, whatever the device language.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    public class LoadFilesTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The same list is reused on every load, so it is emptied first to avoid duplicates.
            files.clear();

            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri songUri = MediaStore.Files.getContentUri("external");
            // Only rows whose stored file path ends in .opus are kept.
            String selection = "_data" + " LIKE '%.opus'";
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE};
            // Newest modified files come first, and the list keeps that order.
            Cursor songCursor = contentResolver.query(songUri, projection, selection, null, "date_modified DESC");

            if (songCursor != null && songCursor.getCount() > 0) {
                if (songCursor.moveToFirst()) {
                    do {
                        String path = null;
                        try {
                            path = songCursor.getString(songCursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        } catch (CursorIndexOutOfBoundsException ce) {
                            // This retries the lookup with getColumnIndexOrThrow; any other
                            // exception leaves path null.
                            path = songCursor.getString(songCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                        } catch (Exception ee) {
                        }

                        File file = new File(path);
                        // Entries whose file no longer exists on disk, or is 10 bytes or smaller,
                        // are skipped.
                        if (file.exists() && file.length() > 10) {
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(file.lastModified());

                                // The text holds the modification date and the size, for example a
                                // 1536-byte file gives ", 1.5 KB" after the date.
                                files.add(new AudioFile(file.getName(), file.getAbsolutePath(), dateFormat.format(calendar.getTime()) + ", " + humanReadableByteCount(file.length())));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } while (songCursor.moveToNext());
                }
            }
            if (songCursor != null) {
                songCursor.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {

            // A new adapter is built on each load, wrapping the shared files list.
            adapter = new MyFilesAdapter(files, getActivity(), false);
            recyclerView.setVerticalScrollBarEnabled(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);

            // The empty layout is shown when no file is listed.
            if (files.size() < 1) {
                // The empty layout is shown on top, while the RecyclerView still gets its empty
                // adapter.
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

            progressDialog.dismiss();

            super.onPostExecute(o);
        }

    }

    /**
     * Divides by 1024 until the value drops below 1024, then rounds to two decimals; for example,
     * 1234567 becomes 1205.63 and then 1.177, giving "1.18 MB", while 500 gives "500.0 bytes".
     */
    private String humanReadableByteCount(long bytes) {
        int unit = 0;
        double value = bytes;
        while (value >= 1024 && unit < sizeUnits.length) {
            value /= 1024;
            unit++;
        }
        return (double) Math.round(value * 100) / 100 + " " + sizeUnits[unit];
    }
}
