package common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * Small view helpers shared by the lists.
 */
public final class ViewUtils {

    /**
     * Plain decimal with no padding: 7 gives "7".
     */
    public static String formatTrackNumber(int number) {
        return String.valueOf(number);
    }

    // A rounded background filled with fillHex and outlined with strokeHex (both bare hex).
    public static void styleBackground(ViewGroup view, String fillHex, String strokeHex, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // Both colours are bare hex with "#" added. parseColor throws on text it cannot read.
        drawable.setColor(Color.parseColor("#" + fillHex));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    // The label of a shortcut id of Launcher.SHORTCUTS.
    public static String getShortcutLabel(Context context, String id) {
        // Must stay in the same order as Launcher.SHORTCUTS. An id not in that list is returned as
        // it stands.
        int[] labels = {R.string.home, R.string.settings, R.string.recent_apps, R.string.widgets, R.string.all_apps};
        int index = Arrays.asList(Launcher.SHORTCUTS).indexOf(id);
        return index < 0 ? id : context.getString(labels[index]);
    }

    // The launcher's locale from pref_key__language_code; none stored keeps the device's.
    public static void updateLocale() {
        String code = Preferences.instance.getString(R.string.pref_key__language_code, "");
        Resources resources = Launcher.instance.getResources();
        Configuration configuration = resources.getConfiguration();
        // An empty code takes the device's first locale. Otherwise the code is used as a language,
        // e.g. "fr".
        configuration.setLocale(code.isEmpty() ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(code));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // Nothing keeps strings of its own: the views that cache labels are relabelled one by one.
    public static void reloadStrings() {
    }
}
