/*
 * Draws a thin connector line running from the top-right corner down and to the left, ending in a
 * ring with a filled dot inside, in the theme color. setColor stores the color and redraws only
 * while attached. onDraw strokes the path, then clears it for the next frame.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import util.ColorUtil;
import theme.Item;

public final class StrokeIconView extends RelativeLayout implements Item
{
    public int width;
    public int unit;
    public int stroke;

    public Paint paint;
    public Path path;

    public String label;

    public boolean attached;

    public StrokeIconView(Context context)
    {
        super(context);
    }

    @Override
    public void setColor(String pLabel)
    {
        this.label = pLabel;

        if (this.attached)
        {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface pTypeface)
    {

    }

    @Override
    public void refreshLabels()
    {

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow()
    {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Integer halving: a stroke of 5 gives 2 px.
        this.paint.setStrokeWidth(stroke / 2);
        this.paint.setStyle(Paint.Style.STROKE);
        ColorUtil.setPaintColor(new StringBuilder("#"), this.label, this.paint);

        // The path is built without a reset first; the reset after drawing leaves it empty for the
        // next frame.
        this.path.moveTo(this.width - stroke, 0);
        this.path.lineTo(this.width - stroke, unit / 8);
        this.path.lineTo(this.width - this.width / 3 - stroke * 9, unit / 2);
        this.path.lineTo(this.width - this.width / 3 - stroke * 9, unit / 2 + stroke * 4);

        canvas.drawPath(this.path, this.paint);
        // A 10 px ring and, after the style switch, a solid 4 px dot share the line's end point.
        canvas.drawCircle(this.width - this.width / 3 - stroke * 9, unit / 2 + stroke * 4, 10, this.paint);

        path.reset();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawCircle(this.width - this.width / 3 - stroke * 9, unit / 2 + stroke * 4, 4, this.paint);
    }
}
