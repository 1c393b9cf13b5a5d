package common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Launcher-wide helpers shared by the pages.
 */
public final class LauncherUtils {

    // Text of size + base sp in the colour colorHex (bare hex), with the typeface in that style.
    public static void applyTextStyle(TextView textView, int size, int base, String colorHex, Typeface typeface, int style) {
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size + base);
    }
}
