/* Stand-in for mobile-ffmpeg, which is not to be had here: hands the work to Debian's ffmpeg and ffprobe. */
package com.arthenica.mobileffmpeg;

import app.media.stats.EncodingStats;

/** Receives the statistics of a running ffmpeg command. */
public interface StatisticsCallback {
    void updateProgress(EncodingStats statistics);
}
