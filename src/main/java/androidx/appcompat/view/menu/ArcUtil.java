/*
 * Thin forwarders to DrawSteps for alpha-prefixed colour strings, the style-then-new-Paint step
 * and points on a circle, so callers in this package can use these names; angles here are degrees.
 */
package androidx.appcompat.view.menu;

import android.graphics.Paint;

/**
 * Colour, paint and circle steps of the patterns (twins of those in DrawSteps); angles in degrees.
 */
public final class ArcUtil {

    /**
     * The builder keeps what is appended, so a builder reused across calls grows; callers pass a
     * fresh one per colour.
     */
    public static String withAlpha(int percent, StringBuilder builder, String rgb) {
        return DrawSteps.withAlpha(percent, builder, rgb);
    }

    public static String withScaledAlpha(int brightness, int step, StringBuilder builder, String rgb) {
        return DrawSteps.withScaledAlpha(brightness, step, builder, rgb);
    }

    public static Paint newPaintAfterStyle(Paint paint, Paint.Style style, int flags) {
        return DrawSteps.newPaintAfterStyle(paint, style, flags);
    }

    /**
     * Degrees, not radians: polarX(90, 100, 540) is about 540, since the cosine of 90 degrees is
     * near zero.
     */
    public static double polarX(double degrees, double radius, double centerX) {
        return DrawSteps.polarX(degrees, radius, centerX);
    }

    public static double polarY(double degrees, double radius, double centerY) {
        return DrawSteps.polarY(degrees, radius, centerY);
    }
}
