package util;

/**
 * Text form of the calendar's month name.
 */
public final class CalendarText {

    // Upper case, as the weekday headers.
    public static String formatText(String text) {
        // Uses the default locale's case rules; null text throws.
        return text.toUpperCase();
    }
}
