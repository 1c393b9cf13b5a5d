package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's one preferences file; every key is a string resource named pref_key__...
 */
public final class Preferences {
    public static Preferences instance;

    public final Context context;
    public final SharedPreferences preferences;

    public Preferences(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(int key, boolean defaultValue) {
        return preferences.getBoolean(context.getString(key), defaultValue);
    }

    public final String getString(int key, String defaultValue) {
        return preferences.getString(context.getString(key), defaultValue);
    }

    public final int getInt(int key, int defaultValue) {
        return preferences.getInt(context.getString(key), defaultValue);
    }

    public final void putString(int key, String value) {
        preferences.edit().putString(context.getString(key), value).apply();
    }

    public final void putBoolean(int key, boolean value) {
        preferences.edit().putBoolean(context.getString(key), value).apply();
    }

    public final void putInt(int key, int value) {
        preferences.edit().putInt(context.getString(key), value).apply();
    }
}
