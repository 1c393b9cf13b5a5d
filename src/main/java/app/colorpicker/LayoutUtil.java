/*
 * Static helpers for the views: setting RelativeLayout sizes, points on a circle in radians,
 * parsing colours and setting text from string resources. Several methods only forward to another
 * under a second name.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Small helpers shared by the views: layout sizes, points on a circle, colours and
 * localized text.
 */
public final class LayoutUtil {

    /**
     * The params are RelativeLayout.LayoutParams, so the view's parent is expected to be a
     * RelativeLayout; width and height may be pixels or the LayoutParams constants such as -1 for
     * MATCH_PARENT.
     */
    public static void applyLayoutParams(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    public static void applySize(int width, int height, View view) {
        applyLayoutParams(width, height, view);
    }

    public static void setSize(int width, int height, View view) {
        applyLayoutParams(width, height, view);
    }

    public static void setLayoutSize(int width, int height, View view) {
        applyLayoutParams(width, height, view);
    }

    // Angles here are radians.
    public static double polarX(double angle, double radius, double centerX) {
        // Radians: polarX(Math.PI, 100, 540) is about 440 and polarY(Math.PI / 2, 100, 960) about
        // 1060.
        return centerX + radius * Math.cos(angle);
    }

    public static double polarY(double angle, double radius, double centerY) {
        return centerY + radius * Math.sin(angle);
    }

    /**
     * Unlike ShapeMath.cosOffset, this returns the full coordinate with the centre added.
     */
    public static double cosOffset(double angle, double radius, double center) {
        return polarX(angle, radius, center);
    }

    public static double sinOffset(double angle, double radius, double center) {
        return polarY(angle, radius, center);
    }

    public static double circleX(double angle, double radius, double centerX) {
        return polarX(angle, radius, centerX);
    }

    public static double circleY(double angle, double radius, double centerY) {
        return polarY(angle, radius, centerY);
    }

    /**
     * The prefix builder keeps the appended hex; Color.parseColor throws IllegalArgumentException
     * if the joined text is not a colour it knows.
     */
    public static int toColor(StringBuilder prefix, String hex) {
        return Color.parseColor(prefix.append(hex).toString());
    }

    /**
     * The text is looked up for the context's current locale.
     */
    public static void setLocalizedText(Context context, int resId, TextView textView) {
        textView.setText(context.getString(resId));
    }

    public static void setText(Context context, int resId, TextView textView) {
        setLocalizedText(context, resId, textView);
    }

    /**
     * Appends both parts to the prefix builder, which keeps them.
     */
    public static String join(StringBuilder prefix, String a, String b) {
        return prefix.append(a).append(b).toString();
    }

    // Hands the value on unchanged.
    public static Object cast(Object value) {
        return value;
    }
}
