package common;

/**
 * A page that sees the back press before the launcher closes it.
 */
public interface BackHandler {
    // True when the page consumed the back press.
    boolean handleBack();
}
