package app.playlist;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable as well.
 */
public final class Track implements Serializable {
    public String title;
    public String artist;
    public int trackNumber;
    // The content Uri of the album art, as a String.
    public String coverUri;
    public long timestamp;
    // The content Uri of the song, as a String.
    public String path;
}
