package model;

/**
 * An app to launch by package.
 */
public final class AppItem {
    /**
     * Null or empty launches nothing in LauncherActions.launchPackage.
     */
    public String packageName;
    public boolean isShortcut;
}
