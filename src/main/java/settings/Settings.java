package settings;

/**
 * The strip pager's selected page, which the tab icons read; the pager starts on page 2.
 */
public final class Settings {
    /**
     * Static, so every reader in the process shares one value.
     */
    public static int selectedPage = 2;
}
