package data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Weather text: forecast day names and the Celsius to Fahrenheit conversion.
 */
public final class WeatherText {

    // Short weekday name of the day daysAhead days from today.
    public static String getDayLabel(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysAhead);
        // English day names whatever the locale, e.g. "Mon".
        return new SimpleDateFormat("EEE", Locale.ENGLISH).format(calendar.getTime());
    }

    // Stored temperatures are Celsius.
    public static int convertTemperature(int celsius) {
        // celsius * 9 is integer math, then / 5f is float. e.g. 21 gives 189 / 5 = 37.8, which
        // rounds to 38, plus 32 makes 70.
        return Math.round(celsius * 9 / 5f) + 32;
    }
}
