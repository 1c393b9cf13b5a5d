package common;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/**
 * Small view helpers shared by the lists.
 */
public final class ViewUtils {

    public static String formatTrackNumber(int number) {
        return String.valueOf(number);
    }

    // A rounded background filled with fillHex and outlined with strokeHex (both bare hex).
    public static void styleBackground(ViewGroup view, String fillHex, String strokeHex, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + fillHex));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
