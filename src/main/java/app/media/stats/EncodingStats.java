/*
 * Holds one execution's statistics in public mutable fields, each starting at zero, which callers
 * assign and read directly.
 */
package app.media.stats;

/**
 * A single statistics record; toString lists every field.
 */
public class EncodingStats {

    /**
     * A zero value here cannot be told apart from a field that was never assigned.
     */
    public long executionId = 0;

    public int videoFrameNumber = 0;

    public float videoFps = 0;

    public float videoQuality = 0;

    public long size = 0;

    public int time = 0;

    public double bitrate = 0;

    public double speed = 0;

    @Override
    public String toString() {
        return "Statistics{" +
                "executionId=" + executionId +
                ", videoFrameNumber=" + videoFrameNumber +
                ", videoFps=" + videoFps +
                ", videoQuality=" + videoQuality +
                ", size=" + size +
                ", time=" + time +
                ", bitrate=" + bitrate +
                ", speed=" + speed +
                '}';
    }

}
