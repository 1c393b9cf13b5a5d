/*
 * Path steps of the dial and arc glow patterns, each adding a line or drawing the path and then
 * returning the next float coordinate.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Path steps of the dial and arc glow patterns.
 */
public final class PathHelper {

    /**
     * Adds a line down to centerY plus length at x, and returns centerX plus radius for the next
     * x.
     */
    public static float addLine(float centerY, float length, Path path, float x, float centerX, float radius) {
        path.lineTo(x, centerY + length);
        return centerX + radius;
    }

    /**
     * Draws, then resets so the next shape is not drawn over this one; returns centerX minus
     * radius.
     */
    public static float drawPath(Canvas canvas, Path path, Paint paint, float centerX, float radius) {
        canvas.drawPath(path, paint);
        path.reset();
        return centerX - radius;
    }

    /**
     * Float maths: lineToOffset(100, 4, 500, p, x) ends at y 525.
     */
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }

    public static void lineToScaled(float a, float n, float d, Path path, float x) {
        path.lineTo(x, a * n / d);
    }
}
