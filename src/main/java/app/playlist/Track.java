package app.playlist;

import android.net.Uri;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable as well.
 */
public final class Track implements Serializable {
    public String title;
    public String artist;
    public int trackNumber;
    public Uri coverUri;
    public long timestamp;
    // The content Uri of the song, as a String.
    public String path;
}
