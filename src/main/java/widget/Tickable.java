package widget;

/**
 * Marks a widget that the clock ticker refreshes (the clock).
 */
public interface Tickable {
}
