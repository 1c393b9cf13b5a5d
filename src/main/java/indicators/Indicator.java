package indicators;

/**
 * Marks a widget that shows a device state (the battery gauge).
 */
public interface Indicator {
}
