/*
 * Parses a colour from a builder prefix plus a hex into a paint, an image filter or a text view,
 * beside two small arithmetic helpers.
 */
package util;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Colour steps: a '#' prefix builder plus a bare hex, parsed into a paint or a view.
 */
public final class ColorUtil {

    /**
     * Appending changes the builder passed in, so each call needs a builder holding only the '#'
     * prefix.
     */
    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    public static void applyColorFilter(StringBuilder prefix, String hex, ImageView imageView) {
        imageView.setColorFilter(Color.parseColor(prefix.append(hex).toString()));
    }

    public static void applyTextColor(StringBuilder prefix, String hex, TextView textView) {
        textView.setTextColor(Color.parseColor(prefix.append(hex).toString()));
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * a is scaled by n/d and added to base: addScaled(10, 3, 4, 100) gives 107.5.
     */
    public static float addScaled(float a, float n, float d, float base) {
        return base + a * n / d;
    }
}
