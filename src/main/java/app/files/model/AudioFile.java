/*
 * Serializable record of one listed file; the file list fills text with a date and a size.
 */
package app.files.model;

import java.io.Serializable;

public class AudioFile implements Serializable {

    public String name;
    public String path;
    public String text;

    public AudioFile(String name, String path, String text) {
        this.name = name;
        this.path = path;
        this.text = text;
    }
}
