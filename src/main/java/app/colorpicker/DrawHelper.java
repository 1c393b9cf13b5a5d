package app.colorpicker;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Outlined colour steps of the grid picker and radial pattern.
 */
public final class DrawHelper {

    public static StringBuilder appendAlpha(int brightness, int step, StringBuilder builder) {
        return ArcUtil.appendAlpha(brightness, step, builder);
    }

    public static void setColor(String color, Paint paint, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(strokeWidth);
    }
}
