package views;

/**
 * Marks a widget that redraws itself from the current date.
 */
public interface Refreshable {
}
