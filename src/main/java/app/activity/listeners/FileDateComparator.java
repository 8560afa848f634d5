/*
 * Orders audio files by last-modified time, oldest first. A path whose file is missing gets 0 from
 * lastModified, so it sorts first.
 */
package app.activity.listeners;

import app.files.model.AudioFile;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator<AudioFile>{
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(AudioFile lhs, AudioFile rhs){
        long date=new File(lhs.path).lastModified();
        long date1=new File(rhs.path).lastModified();
        return Long.valueOf(date).compareTo(Long.valueOf(date1));
    }
}
