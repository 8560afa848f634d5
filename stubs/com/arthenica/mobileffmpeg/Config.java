/* Stand-in for mobile-ffmpeg, which is not to be had here: hands the work to Debian's ffmpeg and ffprobe. */
package com.arthenica.mobileffmpeg;

import android.util.Log;

import app.media.stats.EncodingStats;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {

    static {
        // Created and discarded; nothing keeps a reference to it.
        new AtomicLong(3 * 1000);
    }

    /**
     * A compile-time constant, so reading it does not initialise this class or run the static
     * block.
     */
    public static final int DEFAULT_VALUE = 0;

    /** Receives each progress line of ffmpeg as statistics. */
    public static StatisticsCallback statisticsCallback;

    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\s*(-?[\\d.:]+)");
    private static String lastCommandOutput = "";

    /** Runs ffprobe with the arguments and returns its exit code. */
    public static int nativeFFprobeExecute(String[] arguments) {
        return run("ffprobe", arguments, 0L, false);
    }

    /** The output of the last command. */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /** Runs ffmpeg with the arguments and returns its exit code. */
    public static int nativeFFmpegExecute(long executionId, String[] arguments) {
        return run("ffmpeg", arguments, executionId, true);
    }

    private static int run(String program, String[] arguments, long executionId, boolean statistics) {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.addAll(Arrays.asList(arguments));
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // Standard input is closed, so ffmpeg asks nothing and does not overwrite an output.
            process.getOutputStream().close();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            int lineStart = 0;
            // Lines end at '\r' as well as '\n', because ffmpeg rewrites its progress line in
            // place with carriage returns.
            for (int c = reader.read(); c != -1; c = reader.read()) {
                output.append((char) c);
                if (c == '\r' || c == '\n') {
                    String line = output.substring(lineStart, output.length() - 1);
                    lineStart = output.length();
                    if (statistics && (line.startsWith("frame=") || line.startsWith("size="))) {
                        sendStatistics(executionId, line);
                    }
                }
            }
            int code = process.waitFor();
            lastCommandOutput = output.toString();
            return code;
        } catch (Exception e) {
            lastCommandOutput = output.append(e).toString();
            return 1;
        }
    }

    /**
     * Builds statistics by parsing ffmpeg's progress text instead of getting them from the
     * library's native callback. Size in kB becomes bytes, so "size= 256kB" gives 256 * 1024 =
     * 262144. Time hh:mm:ss.ss becomes milliseconds: "00:01:02.50" gives (0 * 60 + 1) * 60 + 62.5
     * = 62.5 s, so 62500.
     */
    private static void sendStatistics(long executionId, String line) {
        EncodingStats stats = new EncodingStats();
        stats.executionId = executionId;
        Matcher field = FIELD.matcher(line);
        while (field.find()) {
            String value = field.group(2);
            switch (field.group(1)) {
                case "frame": stats.videoFrameNumber = Integer.parseInt(value); break;
                case "fps": stats.videoFps = Float.parseFloat(value); break;
                case "q": stats.videoQuality = Float.parseFloat(value); break;
                case "size": stats.size = (long) (Double.parseDouble(value) * 1024); break;
                case "bitrate": stats.bitrate = Double.parseDouble(value); break;
                case "speed": stats.speed = Double.parseDouble(value); break;
                case "time":
                    double seconds = 0;
                    for (String part : value.split(":")) {
                        seconds = seconds * 60 + Double.parseDouble(part);
                    }
                    stats.time = (int) (seconds * 1000);
                    break;
                default: break;
            }
        }
        try {
            if (statisticsCallback != null) {
                statisticsCallback.updateProgress(stats);
            }
        } catch (Exception e) {
            Log.w("mobile-ffmpeg", "Exception from the statistics callback", e);
        }
    }
}
