/*
 * Steps that pair a path action with the integer maths of the next coordinate: most draw the path
 * and reset it, or add a line, and then return a scaled, divided or offset value. Many methods
 * forward to one another under the names the patterns use, plus colour and glow setters on a
 * Paint.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draw-and-measure steps: each draws or extends the path, then returns the next
 * coordinate.
 */
public final class PathMath {

    /**
     * Draws then clears the path, and returns a / n truncated, e.g. 1080 / 7 = 154.
     */
    public static int drawThenDivide(Canvas canvas, Path path, Paint paint, int a, int n) {
        canvas.drawPath(path, paint);
        path.reset();
        return a / n;
    }

    public static int fanX(Canvas canvas, Path path, Paint paint, int a, int n) {
        return drawThenDivide(canvas, path, paint, a, n);
    }

    public static int drawResetPart(Canvas canvas, Path path, Paint paint, int a, int n) {
        return drawThenDivide(canvas, path, paint, a, n);
    }

    // For example subtractScaled(1920, 29, 100, 1920) = 1920 - 556 = 1364.
    public static int subtractScaled(int a, int n, int d, int b) {
        return ArcUtil.subtractScaled(a, n, d, b);
    }

    public static int ratioOffset(int a, int n, int d, int b) {
        return subtractScaled(a, n, d, b);
    }

    /**
     * Scaled value minus b: scaledMinus(1920, 3, 4, 100) = 1440 - 100 = 1340.
     */
    public static int scaledMinus(int a, int n, int d, int b) {
        return a * n / d - b;
    }

    public static int ratioOffsetY(int a, int n, int d, int b) {
        return scaledMinus(a, n, d, b);
    }

    /**
     * Returns a / n + b after the line, e.g. 1080 / 3 + 20 = 380.
     */
    public static int lineToAndShift(Path path, float x, float y, int a, int n, int b) {
        path.lineTo(x, y);
        return a / n + b;
    }

    public static int waveX(Path path, float x, float y, int a, int n, int b) {
        return lineToAndShift(path, x, y, a, n, b);
    }

    /**
     * Draws and clears the path, then returns b - a * n, e.g. 1000 - 25 * 8 = 800.
     */
    public static int drawResetOffset(Canvas canvas, Path path, Paint paint, int a, int n, int b) {
        canvas.drawPath(path, paint);
        path.reset();
        return b - a * n;
    }

    public static int waveEndX(Canvas canvas, Path path, Paint paint, int a, int n, int b) {
        return drawResetOffset(canvas, path, paint, a, n, b);
    }

    /**
     * Draws and clears, then returns a * n / d with the multiply done first.
     */
    public static int drawThenScale(Canvas canvas, Path path, Paint paint, int a, int n, int d) {
        canvas.drawPath(path, paint);
        path.reset();
        return a * n / d;
    }

    public static int drawResetScaled(Canvas canvas, Path path, Paint paint, int a, int n, int d) {
        return drawThenScale(canvas, path, paint, a, n, d);
    }

    public static int waveStartX(Canvas canvas, Path path, Paint paint, int a, int n, int d) {
        return drawThenScale(canvas, path, paint, a, n, d);
    }

    public static void drawWithColor(String color, Paint paint, Canvas canvas, Path path, Paint drawPaint) {
        ArcUtil.drawPathInColor(color, paint, canvas, path, drawPaint);
    }

    /**
     * A zero-offset shadow layer in the colour around what the paint draws; Color.parseColor
     * throws IllegalArgumentException on text it cannot read.
     */
    public static void applyGlow(String color, Paint paint, float radius) {
        paint.setShadowLayer(radius, 0, 0, Color.parseColor(color));
    }
}
