package helpers;

/**
 * Launcher-wide playback and zoom state.
 */
public final class MusicState {
    // The Track now playing, or null.
    public static Object current;
    /**
     * Starts false.
     */
    public static boolean pagerZoomed;
}
