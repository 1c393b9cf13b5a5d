/*
 * Forwarders to DrawSteps under other names for colour strings, the paint step and the cosine and
 * sine offsets, all in degrees.
 */
package androidx.appcompat.view.menu;

import android.graphics.Paint;

/**
 * Colour, paint and circle steps of the patterns (twins of those in DrawSteps).
 */
public final class ShapeMath {

    /**
     * Appends to the passed builder, which keeps the text afterwards.
     */
    public static String hexColor(int percent, StringBuilder builder, String rgb) {
        return DrawSteps.withAlpha(percent, builder, rgb);
    }

    public static String hexColorAt(int brightness, int step, StringBuilder builder, String rgb) {
        return DrawSteps.withScaledAlpha(brightness, step, builder, rgb);
    }

    public static Paint stylePaint(Paint paint, Paint.Style style, int flags) {
        return DrawSteps.newPaintAfterStyle(paint, style, flags);
    }

    /**
     * Returns only the offset, with no centre added: cosOffset(60, 200) is about 100.
     */
    public static double cosOffset(double degrees, double radius) {
        return DrawSteps.cosOffset(degrees, radius);
    }

    public static double sinOffset(double degrees, double radius) {
        return DrawSteps.sinOffset(degrees, radius);
    }
}
