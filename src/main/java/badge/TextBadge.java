/*
 * Draws a rounded outline frame sized by the width and height given at construction, in a theme
 * colour that setColor can change later; the typeface and label hooks of Item have empty bodies.
 */
package badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import theme.Item;

import util.ColorUtil;

import views.TargetView;

/**
 * The weather page's badge: a frame in the theme colour.
 */
public final class TextBadge extends TargetView implements Item {
    public final int width;
    public final int height;
    public String colorHex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextBadge(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        // Redraws so that onDraw picks up the new colour.
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width scales with height: a 100 px tall badge gets a 5 px stroke and a 10 px
        // corner radius, with the frame inset 5 px on every side so the line stays inside the
        // view.
        float stroke = height / 20f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawRoundRect(stroke, stroke, width - stroke, height - stroke, stroke * 2, stroke * 2, paint);
    }
}
