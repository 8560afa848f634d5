/*
 * Lists the audio files stored in a folder named after the app on external storage, with each
 * entry showing its last-modified date and a readable size. loadFiles rebuilds the list and
 * adapter from scratch and runs at several points: from onCreate when
 * FileListFragment.checkPermissions passes, after any permission result where read or write access
 * is granted, and on every onResume. Selection mode lives in static fields of MpListAdapter, which
 * the back press resets before the screen may close. A banner ad is set up after the test-device
 * request configuration is applied.
 */
package com.garmenix.opus_mp3.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.listeners.FileDateComparator;
import app.activity.listeners.MpListAdInitListener;
import app.activity.listeners.MpListBannerSetup;
import app.activity.listeners.MpListDeleteClick;
import app.files.model.AudioFile;
import app.files.ui.MpListAdapter;
import app.files.ui.FileListFragment;

import com.garmenix.opus_mp3.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MpListAct extends AppCompatActivity {

    public LinearLayout emptyLayout;
    public MpListAdapter fileAdapter;
    public ArrayList<AudioFile> fileItems;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public TextView titleText, hintText;
    /**
     * Static so other classes can reach these views without an activity reference; each onCreate
     * overwrites them with the newest instance's views.
     */
    public static CheckBox selectAllCheckBox;
    public static ImageView deleteImage;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Indexed by getSize: each step of 1024 moves one unit to the right.
     */
    public String[] sizeUnits = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};
    public long timestamp = 0;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public FrameLayout adViewContainer;
    public AdView adView;
    public View adBannerView;

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves selection: it resets both static flags, redraws rows
        // and hides the delete and select-all controls. It closes the screen only when neither
        // flag is set.
        if (MpListAdapter.selectionMode == 1 || MpListAdapter.selectAllState == 1){
            MpListAdapter.selectAllState = 0;
            MpListAdapter.selectionMode = 0;
            fileAdapter.notifyDataSetChanged();
            MpListAdapter.selectedFiles.clear();
            deleteImage.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ops_activity_mp3_list);

        Toolbar toolbar = findViewById(R.id.layoutActionBar);
        recyclerView = findViewById(R.id.rcMp3);
        titleText = findViewById(R.id.Actiontitle);
        hintText = findViewById(R.id.txtLong);
        selectAllCheckBox = findViewById(R.id.checkAll);
        deleteImage = findViewById(R.id.imgDelete);
        emptyLayout = findViewById(R.id.lauoutEmpty);
        adBannerView = findViewById(R.id.viewADS);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The first onResume reloads the list anyway, so on a normal start with permission granted
        // the list is built twice.
        if (FileListFragment.checkPermissions(MpListAct.this)) {
            loadFiles();
        }
        deleteImage.setOnClickListener(new MpListDeleteClick(MpListAct.this));

        MobileAds.initialize(this, new MpListAdInitListener(this));
        // request configuration carrying the test device ids
        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> deviceIdList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();
        if (deviceIdList != null) {
            testDeviceIds.addAll(deviceIdList);
        }
        // Applies the test device list to the global ad request configuration, so later ad
        // requests in the process use it.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds, null));
        adViewContainer = findViewById(R.id.ad_view_container);
        // Queued on the container's message queue, so the banner setup runs after onCreate returns
        // and the container has been laid out.
        adViewContainer.post(new MpListBannerSetup(this));
    }

    /**
     * Rebuilds the list and adapter from scratch on each call, so repeated calls do not duplicate
     * entries. It also dismisses the progress dialog whether or not it was showing.
     */
    public void loadFiles() {
        fileItems = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name);
        // listFiles returns null when the folder is missing, is not a directory or cannot be read.
        // In that case the list stays empty and the empty layout is shown.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // One shared Calendar is reused for every file. It is set just before formatting,
                // so each date reflects only that file's timestamp.
                calendar.setTimeInMillis(files[i].lastModified());
                fileItems.add(new AudioFile(files[i].getName(), files[i].getPath(),
                        dateFormat.format(calendar.getTime()) + ", " + getSize(files[i].length())));
            }
        }
        // The list is sorted with FileDateComparator, then the whole order is flipped.
        Collections.sort(fileItems, FileDateComparator.INSTANCE);
        Collections.reverse(fileItems);
        fileAdapter = new MpListAdapter(fileItems, this);
        // false keeps top-down order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(fileAdapter);
        if (fileItems.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
        }
        progressDialog.dismiss();
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the last unit is reached, then rounds to
     * two decimals. For example, 1536 becomes 1.5 at index 1, giving "1.5 KB". 500 never enters
     * the loop and gives "500.0 bytes", because a double is concatenated.
     */
    private String getSize(double size) {
        int x = 0;
        // The index guard stops x at the last unit, so very large sizes stay in YB and never index
        // past the array.
        while (x < sizeUnits.length - 1 && size >= 1024.0) {
            size /= 1024.0;
            x++;
        }
        double formatted_size = Math.round(size * 100.0) / 100.0;
        return formatted_size + " " + sizeUnits[x];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either permission granted is enough to reload the list.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }
}
