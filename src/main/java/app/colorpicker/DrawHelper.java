package app.colorpicker;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour steps of the grid picker and radial pattern.
 */
public final class DrawHelper {

    /**
     * An unparsable colour string throws here, before the stroke width is set.
     */
    public static void setColor(String color, Paint paint, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(strokeWidth);
    }
}
