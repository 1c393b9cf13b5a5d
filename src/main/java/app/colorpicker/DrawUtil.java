/*
 * Alpha and line steps of the ripple and scribble patterns.
 */
package app.colorpicker;

import android.graphics.Path;

/**
 * Steps of the ripple and scribble patterns.
 */
public final class DrawUtil {

    public static StringBuilder appendAlpha(int brightness, int step, StringBuilder builder) {
        return ArcUtil.appendAlpha(brightness, step, builder);
    }

    /**
     * The y is a float share of height: height 1920, n 3, d 4 puts the point at y 1440.
     */
    public static void lineToFraction(float height, float n, float d, Path path, float x) {
        path.lineTo(x, height * n / d);
    }
}
