package entries;

/**
 * A row of a text list (TrackAdapter with a key other than 0).
 */
public final class TextEntry {
    /**
     * Both fields start null and are not set here.
     */
    public String title;
    public String description;
}
