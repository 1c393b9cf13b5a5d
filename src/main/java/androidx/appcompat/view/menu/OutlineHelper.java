/*
 * Arc glow steps that forward to DrawSteps for the colour and triangle, plus one float inset
 * calculation.
 */
package androidx.appcompat.view.menu;

import android.graphics.Path;

/**
 * Steps of the arc glow pattern.
 */
public final class OutlineHelper {

    public static String joinNumber(int percent, StringBuilder builder, String rgb) {
        return DrawSteps.withAlpha(percent, builder, rgb);
    }

    public static void lineToTwice(Path path, float x1, float y1, float x2, float y2) {
        DrawSteps.lineToTwiceAndClose(path, x1, y1, x2, y2);
    }

    /**
     * Float division keeps fractions: subtractScaled(1080, 1, 3, 600) = 600 - 360 = 240.
     */
    public static float subtractScaled(float a, float n, float d, float base) {
        return base - a * n / d;
    }
}
