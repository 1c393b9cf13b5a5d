/*
 * The circuit pattern's path steps under a second set of names, each forwarding straight to the
 * PathCurves method of the same maths.
 */
package app.colorpicker;

import android.graphics.Path;

/**
 * The circuit pattern's path steps under PatternView's names (the same steps as PathCurves).
 */
public final class PathSteps {

    /**
     * Line to (x, y), then b - a / n.
     */
    public static int lineToThenPart(Path path, float x, float y, int a, int n, int b) {
        return PathCurves.curveToX(path, x, y, a, n, b);
    }

    /**
     * Line to (x, y), then a / n - b.
     */
    public static int lineToThenOffset(Path path, float x, float y, int a, int n, int b) {
        return PathCurves.curveToY(path, x, y, a, n, b);
    }

    /**
     * Reset, then a * n / d.
     */
    public static int resetThenScale(Path path, int a, int n, int d) {
        return PathCurves.spanOf(path, a, n, d);
    }

    /**
     * Move to (x, y), then a * n / d.
     */
    public static int moveToThenScale(Path path, float x, float y, int a, int n, int d) {
        return PathCurves.spanStart(path, x, y, a, n, d);
    }

    /**
     * Move to (x, y), then b - a * n.
     */
    public static int moveToThenOffset(Path path, float x, float y, int a, int n, int b) {
        return PathCurves.curveBack(path, x, y, a, n, b);
    }
}
