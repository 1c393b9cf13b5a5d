/*
 * Draws a grey, unfilled rectangle inset within the width and height given at construction, with a
 * stroke one fortieth of that width; these fixed sizes, not the view's measured size, decide the
 * drawing.
 */
package preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import common.Preferences;

/**
 * The square frame behind each effect in the effect grid, in the inactive grey.
 */
public final class PreviewFrameView extends View {
    public final int width;
    public final int height;
    public final int boxStyle;
    public final Preferences prefs;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreviewFrameView(Context context, int width, int height, int boxStyle, Preferences prefs) {
        super(context);
        this.width = width;
        this.height = height;
        this.boxStyle = boxStyle;
        this.prefs = prefs;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF787878);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For width 200 the stroke is 5, so the rectangle spans 5 to 195 and its centred stroke
        // stays inside the view.
        float stroke = width / 40f;
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke, stroke, width - stroke, height - stroke, paint);
    }
}
