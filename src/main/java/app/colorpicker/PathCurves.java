/*
 * Path steps for the circuit patterns and character view: each adds a line, moves or resets the
 * path, then returns the next integer coordinate from the caller's numbers. The circle points here
 * use radians and forward to LayoutUtil.
 */
package app.colorpicker;

import android.graphics.Path;

/**
 * Path steps that return the next coordinate (circuit patterns, character view).
 */
public final class PathCurves {

    /**
     * Integer division truncates: curveToX(p, x, y, 1080, 4, 900) returns 900 - 270 = 630.
     */
    public static int curveToX(Path path, float x, float y, int a, int n, int b) {
        path.lineTo(x, y);
        return b - a / n;
    }

    /**
     * Can go negative: curveToY(p, x, y, 1080, 4, 300) = 270 - 300 = -30.
     */
    public static int curveToY(Path path, float x, float y, int a, int n, int b) {
        path.lineTo(x, y);
        return a / n - b;
    }

    /**
     * Clears the path before the scaled value is computed, so the next contour starts empty.
     */
    public static int spanOf(Path path, int a, int n, int d) {
        path.reset();
        return a * n / d;
    }

    public static int resetAndScale(Path path, int a, int n, int d) {
        return spanOf(path, a, n, d);
    }

    /**
     * Starts a new contour at (x, y); the return is a * n / d with the multiply first.
     */
    public static int spanStart(Path path, float x, float y, int a, int n, int d) {
        path.moveTo(x, y);
        return a * n / d;
    }

    public static int moveToAndScale(Path path, float x, float y, int a, int n, int d) {
        return spanStart(path, x, y, a, n, d);
    }

    /**
     * Moves rather than draws, then returns b - a * n.
     */
    public static int curveBack(Path path, float x, float y, int a, int n, int b) {
        path.moveTo(x, y);
        return b - a * n;
    }

    // Angles in radians.
    public static double polarX(double angle, double radius, double centerX) {
        return LayoutUtil.polarX(angle, radius, centerX);
    }

    public static double polarY(double angle, double radius, double centerY) {
        return LayoutUtil.polarY(angle, radius, centerY);
    }

    public static double pointX(double angle, double radius, double centerX) {
        return LayoutUtil.polarX(angle, radius, centerX);
    }

    public static double pointY(double angle, double radius, double centerY) {
        return LayoutUtil.polarY(angle, radius, centerY);
    }
}
