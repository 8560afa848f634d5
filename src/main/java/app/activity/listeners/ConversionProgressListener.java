package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

/**
 * Updates the conversion progress dialog from the encoding statistics.
 */
public final class ConversionProgressListener{

    public final MainListAct activity;
    public final long duration;
    public final int index;

    public ConversionProgressListener(MainListAct mainListAct, long dur, int i) {
        activity = mainListAct;
        duration = dur;
        index = i;
    }

    public final void updateProgress(c.c.a.e st) {
        // Gives a percent of duration; st.f 30000 of 60000 gives 50. A duration of 0 yields
        // Infinity, clamped to 100.
        int p = (int) (Float.parseFloat(String.valueOf(st.f)) / duration * 100);
        String progressString = String.format("frame: %d, time: %d", st.b, st.f);
        String avgString = String.format("Quality: %f, time: %f", st.d, st.c);

        if (p > 100) {
            p = 100;
        }
        // With no selected files the dialog message is left unchanged.
        if (MyFilesAct.selectedFiles.size() != 0) {
            activity.progressDialog.setMessage("Converting.. " + p + "%  " + index + "/" + MyFilesAct.selectedFiles.size());
        }
    }
}
