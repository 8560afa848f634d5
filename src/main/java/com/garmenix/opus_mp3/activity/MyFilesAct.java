/*
 * Hosts the file-picking screen: a ViewPager fills its tabs through FragmentTabsAdapter, and a
 * toolbar provides back navigation and a next action. The selected files are owned by
 * MyFilesAdapter's static list. countSelected copies that list into this class's static snapshot
 * and returns its size, and the back press relies on that count to decide whether to confirm
 * clearing the selection. After a permission result with read or write access, the list is
 * reloaded through the fragment returned by FileListFragment.getInstance.
 */
package com.garmenix.opus_mp3.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.activity.listeners.ClearSelectionDialogClick;
import app.activity.listeners.MyFilesBackClick;
import app.activity.listeners.MyFilesBannerLoader;
import app.activity.listeners.MyFilesInitListener;
import app.activity.listeners.MyFilesSelectClick;
import app.files.model.AudioFile;
import app.files.ui.FragmentTabsAdapter;
import app.files.ui.MyFilesAdapter;
import app.files.ui.FileListFragment;

import com.garmenix.opus_mp3.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFilesAct extends AppCompatActivity {
    /**
     * Static snapshot of the selection, rebuilt from MyFilesAdapter.selectedFiles on every
     * countSelected call. It holds the same AudioFile references, not copies.
     */
    public static ArrayList<AudioFile> selectedFiles = new ArrayList<>();
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TextView titleText, nextButton;
    public FrameLayout adContainer;
    public AdView adView;
    public View adBannerView;

    @Override
    public void onBackPressed() {
        // countSelected also refreshes the static snapshot as a side effect, so calling it here
        // keeps the snapshot current.
        if (countSelected() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to clear selection?");
            builder.setPositiveButton("Yes", ClearSelectionDialogClick.INSTANCE);
            // A null listener means "No" just dismisses the dialog and keeps the selection.
            builder.setNegativeButton("No", null);
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ops_activity_file);
        // Clears the static fragment reference left by an earlier screen before the pager creates
        // its fragments.
        FileListFragment.instance = null;

        viewPager = findViewById(R.id.view_pager);
        titleText = findViewById(R.id.Actiontitle);
        nextButton = findViewById(R.id.txtNext);
        toolbar = findViewById(R.id.layoutActionBar);
        adBannerView = findViewById(R.id.viewADS);

        // The toolbar becomes the action bar with a custom back icon and no built-in title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new MyFilesBackClick(this));
        viewPager.setAdapter(new FragmentTabsAdapter(this, getSupportFragmentManager()));
        nextButton.setOnClickListener(new MyFilesSelectClick(this));

        MobileAds.initialize(this, new MyFilesInitListener(this));
        // request configuration carrying the test device ids
        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> deviceIdList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();
        if (deviceIdList != null) {
            testDeviceIds.addAll(deviceIdList);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds, null));
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new MyFilesBannerLoader(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Reloads through the static fragment instance, so it depends on that fragment having
            // been created by the pager.
            FileListFragment.getInstance().loadFiles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the snapshot first, then copies the adapter's selection element by element. With
     * nothing selected it returns 0.
     */
    public int countSelected() {
        selectedFiles.clear();
        for (int i = 0; i < MyFilesAdapter.selectedFiles.size(); i++) {
            selectedFiles.add(MyFilesAdapter.selectedFiles.get(i));
        }
        return selectedFiles.size();
    }
}
