/*
 * Small static steps that the pattern drawing code chains: colour strings built on a
 * StringBuilder, paint set-up, points on a circle measured in degrees, and path steps that add a
 * segment and then return an integer coordinate computed from the caller's numbers.
 */
package androidx.appcompat.view.menu;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import format.HexFormat;

/**
 * Drawing steps of the patterns: colour strings, paints, points on a circle
 * (degrees) and path steps that return the next coordinate.
 */
public final class DrawSteps {

    /**
     * Appends HexFormat's alpha text for the percent, then the RGB digits; the passed builder is
     * changed and keeps the text.
     */
    public static String withAlpha(int percent, StringBuilder builder, String rgb) {
        return builder.append(HexFormat.toAlphaHex(percent)).append(rgb).toString();
    }

    /**
     * The alpha used is brightness minus step, so a larger step gives a fainter shade of the same
     * RGB.
     */
    public static String withScaledAlpha(int brightness, int step, StringBuilder builder, String rgb) {
        return withAlpha(brightness - step, builder, rgb);
    }

    /**
     * The style goes on the paint passed in; the returned Paint is a new object that carries only
     * the flags.
     */
    public static Paint newPaintAfterStyle(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    /**
     * As above, the style is set on the given paint and the returned effect is a new
     * CornerPathEffect with that corner radius.
     */
    public static PathEffect cornerEffectAfterStyle(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    public static double polarX(double degrees, double radius, double centerX) {
        return centerX + cosOffset(degrees, radius);
    }

    public static double polarY(double degrees, double radius, double centerY) {
        return centerY + sinOffset(degrees, radius);
    }

    /**
     * Offset only, with no centre added; polarX and polarY add the centre.
     */
    public static double cosOffset(double degrees, double radius) {
        return radius * Math.cos(Math.toRadians(degrees));
    }

    public static double sinOffset(double degrees, double radius) {
        return radius * Math.sin(Math.toRadians(degrees));
    }

    /**
     * Adds two straight segments from the path's current point, then closes back to the contour's
     * start, giving a triangle when the path started with a moveTo.
     */
    public static void lineToTwiceAndClose(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /**
     * Integer maths with the multiply first: lineToThenScale(p, x, y, 1080, 3, 4) returns 3240 / 4
     * = 810; a large a times n can overflow int.
     */
    public static int lineToThenScale(Path path, float x, float y, int a, int n, int d) {
        path.lineTo(x, y);
        return a * n / d;
    }

    /**
     * Returns b - a * n, e.g. b = 1000, a = 30, n = 4 gives 880.
     */
    public static int lineToThenSubtract(Path path, float x, float y, int a, int n, int b) {
        path.lineTo(x, y);
        return b - a * n;
    }

    /**
     * Truncating division before the add: addScaled(1080, 3, 4, 10) = 810 + 10 = 820.
     */
    public static int addScaled(int a, int n, int d, int b) {
        return a * n / d + b;
    }

    public static int addProduct(int a, int n, int b, int c) {
        return a * n + b + c;
    }
}
