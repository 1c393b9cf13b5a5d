package apps;

/**
 * A launchable app: its label, package and activity.
 */
public final class AppInfo {
    public String name;
    /**
     * Each launcher activity gets its own entry, so one package can appear more than once.
     */
    public String packageName;
    public String activityName;
}
