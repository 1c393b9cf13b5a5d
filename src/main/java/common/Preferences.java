/*
 * Wraps one private SharedPreferences file and turns each string-resource id into its key text
 * through the context on every read and write. Launcher.onCreate sets the static instance, and the
 * pages read through it. Writes use apply. The weather getters read the unit, the city and five
 * days of minimum and maximum values, each with a fixed default.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.striphighstyle.launcher.R;

/**
 * The launcher's one preferences file; every key is a string resource named pref_key__...
 */
public final class Preferences {
    /**
     * Null until Launcher.onCreate assigns it, so any call through it before then throws
     * NullPointerException.
     */
    public static Preferences instance;

    public final Context context;
    public final SharedPreferences preferences;

    public Preferences(Context context, String name) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(int key, boolean defaultValue) {
        // An id that is not a string resource makes getString throw Resources.NotFoundException; a
        // key stored under another type makes the typed getter throw ClassCastException.
        return preferences.getBoolean(context.getString(key), defaultValue);
    }

    public final String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    public final int getInt(int key, int defaultValue) {
        return preferences.getInt(context.getString(key), defaultValue);
    }

    public final void putString(int key, String value) {
        // apply updates memory at once, so reads in this process see the value right away, and
        // writes the file in the background without reporting failure.
        preferences.edit().putString(context.getString(key), value).apply();
    }

    public final void putBoolean(int key, boolean value) {
        preferences.edit().putBoolean(context.getString(key), value).apply();
    }

    public final void putInt(int key, int value) {
        preferences.edit().putInt(context.getString(key), value).apply();
    }

    // Weather values, stored in Celsius.
    public final String getTempUnit() {
        // Gives "C" when no unit has been saved.
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final String getCity() {
        // Gives an empty string rather than null when no city has been saved.
        return getString(R.string.pref_key__city, "");
    }

    public final int getDay1Min() {
        // With nothing saved, all five days read a minimum of 5 and a maximum of 10.
        return getInt(R.string.pref_key__day1_min, 5);
    }

    public final int getDay1Max() {
        return getInt(R.string.pref_key__day1_max, 10);
    }

    public final int getDay2Min() {
        return getInt(R.string.pref_key__day2_min, 5);
    }

    public final int getDay2Max() {
        return getInt(R.string.pref_key__day2_max, 10);
    }

    public final int getDay3Min() {
        return getInt(R.string.pref_key__day3_min, 5);
    }

    public final int getDay3Max() {
        return getInt(R.string.pref_key__day3_max, 10);
    }

    public final int getDay4Min() {
        return getInt(R.string.pref_key__day4_min, 5);
    }

    public final int getDay4Max() {
        return getInt(R.string.pref_key__day4_max, 10);
    }

    public final int getDay5Min() {
        return getInt(R.string.pref_key__day5_min, 5);
    }

    public final int getDay5Max() {
        return getInt(R.string.pref_key__day5_max, 10);
    }
}
