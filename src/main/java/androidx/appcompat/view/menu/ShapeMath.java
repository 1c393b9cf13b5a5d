package androidx.appcompat.view.menu;

import android.graphics.Paint;

/**
 * Outlined colour, paint and circle steps of the patterns (twins of h0_2's).
 */
public final class ShapeMath {

    public static String hexColor(int percent, StringBuilder builder, String rgb) {
        return h0_2.o(percent, builder, rgb);
    }

    public static String hexColorAt(int brightness, int step, StringBuilder builder, String rgb) {
        return h0_2.n(brightness, step, builder, rgb);
    }

    public static Paint stylePaint(Paint paint, Paint.Style style, int flags) {
        return h0_2.m(paint, style, flags);
    }

    public static double cosOffset(double degrees, double radius) {
        return h0_2.d(degrees, radius);
    }

    public static double sinOffset(double degrees, double radius) {
        return h0_2.z(degrees, radius);
    }

    public static float lerp(float a, float b, float c, float d) {
        return d - a * b / c;
    }
}
