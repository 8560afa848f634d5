/*
 * Shows the files held in MyFilesAct.selectedFiles and converts them to MP3 with mobile-ffmpeg at
 * a chosen bitrate. convertFile probes the source for its duration, installs
 * ConversionProgressListener as the ffmpeg statistics callback, and writes the output into a
 * folder named after the app on external storage. It then calls convertNext, which advances
 * currentIndex and converts the next file, so one call walks the rest of the batch in order. The
 * shared static selection feeds both the RecyclerView adapter and the conversion. It is cleared
 * when the batch ends, on back press and on destroy.
 */
package com.garmenix.opus_mp3.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.ui.MyFilesAdapter;
import app.activity.listeners.ConversionProgressListener;
import app.activity.listeners.MainListAdInitListener;
import app.activity.listeners.MainListBannerSetup;
import app.activity.listeners.MainListDismissTask;
import app.activity.listeners.MainListBitrateDialogClick;
import app.activity.listeners.MainListScrollListener;
import app.activity.listeners.MainListStaticReader;

import androidx.appcompat.app.AppCompatActivity;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.R;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class MainListAct extends AppCompatActivity {

    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public View adsView;
    public TextView convertText;
    public MyFilesAdapter fileAdapter;
    public ProgressDialog progressDialog;
    public File currentFile;

    public static final int ZERO = 0;
    public static int count;
    public  String bitrate;
    /**
     * Index into MyFilesAct.selectedFiles of the file being converted. convertNext increments it
     * and stops the chain once it reaches the list size.
     */
    public int currentIndex = 0;

    /**
     * Probed duration of the current source, passed to ConversionProgressListener. It keeps its
     * previous value when the probe fails or prints nothing.
     */
    public long durationMillis;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays open. Back only reloads the
        // interstitial and empties the shared selection.
        AppController.instance.loadInterstitial();
        MyFilesAct.selectedFiles.clear();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ops_activity_reorder);

        Toolbar toolbar= findViewById(R.id.layoutActionBar);
        adsView = findViewById(R.id.viewADS);
        convertText = findViewById(R.id.txtConvert);
        recyclerView = findViewById(R.id.rcOpus);

        fileAdapter = new MyFilesAdapter(MyFilesAct.selectedFiles, this,
                true);

        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(fileAdapter);
        recyclerView.addOnScrollListener(new MainListScrollListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Converting..");
        progressDialog.setCancelable(false);
        convertText.setOnClickListener(new MainListBitrateDialogClick(this));
        MobileAds.initialize(this, new MainListAdInitListener(this));
        // The single test device id is copied into a fresh list and set with
        // MobileAds.setRequestConfiguration, so it applies to later ad requests in this process.
        ArrayList<String> testDeviceIds = new ArrayList<String>();
        List<String> deviceList = Arrays.asList(new String[]{"ABCDEF012345"});
        testDeviceIds.clear();
        if (deviceList != null) {
            testDeviceIds.addAll(deviceList);
        }
        RequestConfiguration requestConfiguration
                = new RequestConfiguration(-1, -1, null, testDeviceIds, null);
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Posting queues MainListBannerSetup on the UI thread to run after the current pass, once
        // the container is attached.
        adContainer.post(new MainListBannerSetup(this));
    }

    /**
     * Runs the conversion of the file at currentIndex off the UI thread. Because convertFile
     * chains into convertNext, one execution converts every remaining file before onPostExecute
     * runs.
     */
    public class ConvertTask extends AsyncTask {

        public String bitrate;
        public final MainListAct activity = MainListAct.this;

        public ConvertTask(String selectedItem, String bitrate) {
            this.bitrate = bitrate;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            convertFile(MyFilesAct.selectedFiles.get(currentIndex).path, bitrate);
            return null;
        }

        public void onPostExecute(Object result) {
            // The message shows currentIndex as both counter values. After a three-file batch,
            // currentIndex is 3, so it reads Converting..3/3. MainListDismissTask then runs one
            // second later on the UI thread.
            progressDialog.setMessage(new StringBuilder("Converting..").append(currentIndex).append("/").append(currentIndex).toString());
            new Handler().postDelayed(new MainListDismissTask(this), 1000);
            super.onPostExecute(result);
        }
    }

    public final void convertNext() {
        // 下一首
        currentIndex = currentIndex + 1;

        // Example: with three files, indices 0, 1 and 2 convert. When currentIndex becomes 3, the
        // list is cleared and the chain ends.
        if (currentIndex < MyFilesAct.selectedFiles.size()) {
            String opusFileName = MyFilesAct.selectedFiles.get(currentIndex).path;
            convertFile(opusFileName, bitrate);
        } else {
            MyFilesAct.selectedFiles.clear();
        }
    }

    // 转码为 .mp3, 完成后继续下一个文件
    public void convertFile(String sourcePath, String bitrate) {
        currentFile = new File(sourcePath);
        // One-based position of this file, passed to the progress listener.
        final int id = currentIndex + 1;
        // Posted to the UI thread because convertFile can run on the ConvertTask background
        // thread.
        runOnUiThread(MainListStaticReader.INSTANCE);
        String destPath;
        this.bitrate = bitrate;
        File mp3FolderPath = new File(Environment.getExternalStorageDirectory() +
                File.separator + getResources().getString(R.string.app_name));
        try {
            if (!mp3FolderPath.exists()) {
                mp3FolderPath.mkdirs();
            }
        } catch (Exception e) {

        }

        // Example: /x/song.opus at bitrate 128k gives <storage>/<app name>/song128k.mp3. The name
        // is cut at its first dot, so a name with no dot makes indexOf return -1 and substring
        // throw.
        destPath = new File(Environment.getExternalStorageDirectory() + File.separator
                + getResources().getString(R.string.app_name)) + File.separator + currentFile.getName().substring(0, currentFile.getName().indexOf("."))
                + bitrate + ".mp3";

        String[] arg = new String[] {
                "-i",
                sourcePath != null && !sourcePath.startsWith("file://")
                        ? "file://" + sourcePath
                        : sourcePath,
                "-hide_banner"
        };

        // A return of 0 means the probe succeeded. Its captured output is then scanned for the
        // first Duration: value.
        if (Config.nativeFFprobeExecute(arg) == 0) {
            String str = Config.getLastCommandOutput();
            if (str != null && !str.isEmpty()) {
                Pattern pattern = Pattern.compile("(?<=Duration: )[\\d:.]*");
                Scanner scanner = new Scanner(str);
                try {
                    str = scanner.findWithinHorizon(pattern, 0);
                    if (str != null && !str.isEmpty()) {
                        String[] aHourMinSec = str.split(":");
                        // Duration in milliseconds
                        int millis =(int)((Integer.parseInt(aHourMinSec[0]) * 3600 +
                                        Integer.parseInt(aHourMinSec[1]) * 60 +
                                        Float.parseFloat(aHourMinSec[2])) * 1000);
                        durationMillis =   millis;
                    } else {
                        durationMillis = 0;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    durationMillis = 0;
                }
            }
        }
        // The listener is installed as Config.statisticsCallback before ffmpeg starts, so it
        // receives this run's statistics together with this file's duration and id.
        final long duration =this.durationMillis;
        ConversionProgressListener conversionProgressListener = new ConversionProgressListener(this, duration, id);
        Config.statisticsCallback = conversionProgressListener;

        // The native call returns only after ffmpeg finishes, so convertNext starts the next file
        // once this one is written. -b:a sets the output audio bitrate.
        Config.nativeFFmpegExecute(
                        0L,
                        new String[] {
                                "-i", sourcePath,  "-b:a", bitrate, destPath }
                );
        convertNext();
    }
    /**
     * Slides the view up from one view-height below into place over 100 ms. setFillAfter keeps it
     * at the end position.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(),0);
        animate.setDuration(100);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Starts a 250 ms slide down by the view's height, then hides the view and clears the
     * animation within the same call.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(250);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
        view.clearAnimation();
    }

    /**
     * Empties both the shared selection and the adapter's static selection when the screen is
     * destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        MyFilesAct.selectedFiles.clear();
        MyFilesAdapter.selectedFiles.clear();
    }
}
