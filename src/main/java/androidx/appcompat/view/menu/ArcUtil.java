package androidx.appcompat.view.menu;

import android.graphics.Paint;

/**
 * Outlined colour, paint and circle steps of the patterns (twins of h0_2's); angles in degrees.
 */
public final class ArcUtil {

    public static String withAlpha(int percent, StringBuilder builder, String rgb) {
        return h0_2.o(percent, builder, rgb);
    }

    public static String withScaledAlpha(int brightness, int step, StringBuilder builder, String rgb) {
        return h0_2.n(brightness, step, builder, rgb);
    }

    public static Paint newPaintAfterStyle(Paint paint, Paint.Style style, int flags) {
        return h0_2.m(paint, style, flags);
    }

    public static double polarX(double degrees, double radius, double centerX) {
        return h0_2.e(degrees, radius, centerX);
    }

    public static double polarY(double degrees, double radius, double centerY) {
        return h0_2.A(degrees, radius, centerY);
    }
}
