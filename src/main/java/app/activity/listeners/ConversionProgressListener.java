package app.activity.listeners;

import app.media.stats.EncodingStats;

import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

/**
 * Updates the conversion progress dialog from the encoding statistics.
 */
public final class ConversionProgressListener implements StatisticsCallback {

    public final MainListAct activity;
    public final long duration;
    public final int index;

    public ConversionProgressListener(MainListAct mainListAct, long dur, int i) {
        activity = mainListAct;
        duration = dur;
        index = i;
    }

    public final void updateProgress(EncodingStats statistics) {
        // Gives a percent of duration; statistics.time 30000 of 60000 gives 50. A duration of 0 yields
        // Infinity, clamped to 100.
        int percent = (int) ((float) statistics.time / duration * 100);

        if (percent > 100) {
            percent = 100;
        }
        // With no selected files the dialog message is left unchanged.
        if (MyFilesAct.selectedFiles.size() != 0) {
            activity.progressDialog.setMessage("Converting.. " + percent + "%  " + index + "/" + MyFilesAct.selectedFiles.size());
        }
    }
}
