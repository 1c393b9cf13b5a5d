/*
 * Integer and drawing steps used by the strip views and patterns: scaled insets from a base, alpha
 * text appended to a builder, drawing a path with a colour set, and steps that draw or move on a
 * path and then return the next value.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import format.HexFormat;

import util.ColorUtil;

/**
 * Arithmetic and drawing steps shared by the strip views and the patterns.
 */
public final class ArcUtil {

    /**
     * Multiply, truncating divide, then subtract: subtractScaled(1080, 25, 100, 1080) = 1080 - 270
     * = 810.
     */
    public static int subtractScaled(int a, int m, int d, int base) {
        return base - a * m / d;
    }

    public static int inset(int a, int m, int d, int base) {
        return subtractScaled(a, m, d, base);
    }

    public static int scaledOffset(int a, int m, int d, int base) {
        return subtractScaled(a, m, d, base);
    }

    /**
     * Only the alpha part is appended; the caller appends the RGB afterwards.
     */
    public static StringBuilder appendAlpha(int brightness, int step, StringBuilder builder) {
        return builder.append(HexFormat.toAlphaHex(brightness - step));
    }

    public static StringBuilder appendShade(int brightness, int step, StringBuilder builder) {
        return appendAlpha(brightness, step, builder);
    }

    /**
     * The colour is set on paint but the path is drawn with drawPaint, so callers pass the same
     * Paint twice when the drawing should take this colour; Color.parseColor throws
     * IllegalArgumentException on text it cannot read.
     */
    public static void drawPathInColor(String color, Paint paint, Canvas canvas, Path path, Paint drawPaint) {
        paint.setColor(Color.parseColor(color));
        canvas.drawPath(path, drawPaint);
    }

    /**
     * For example leftOfCenter(540, 4, 540, 10) = 540 - 135 - 10 = 395.
     */
    public static float leftOfCenter(float radius, float divisor, float centerX, float inset) {
        return centerX - radius / divisor - inset;
    }

    /**
     * Draws first, then hands back a new builder started with the given text for the next colour.
     */
    public static StringBuilder drawToBuilder(Canvas canvas, Path path, Paint paint, String start) {
        canvas.drawPath(path, paint);
        return new StringBuilder(start);
    }

    /**
     * Sets the paint colour from prefix plus hex, then empties the path so the next shape starts
     * fresh.
     */
    public static void strokeWithColor(StringBuilder prefix, String hex, Paint paint, Path path) {
        ColorUtil.setPaintColor(prefix, hex, paint);
        path.reset();
    }

    /**
     * Starts a new contour at (x, y) and returns a float share of total: percentY(p, 0, 0, 1920,
     * 1, 4) = 480.
     */
    public static float percentY(Path path, float x, float y, float total, float n, float d) {
        path.moveTo(x, y);
        return total * n / d;
    }
}
