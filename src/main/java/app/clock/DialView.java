/*
 * Draws a dial figure in the theme color: two concentric rings on the left with a dashed white
 * ring between them, and on the upper right a small full circle under a larger upper half-arc,
 * with two dots that LayoutUtil places at angles 0 and π on the half-arc's radius. onDraw reads
 * its size from the laid-out view on every call and skips its own drawing while either dimension
 * is zero. setColor stores the label and only invalidates while attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.colorpicker.LayoutUtil;
import util.ColorUtil;
import theme.Item;

public final class DialView extends RelativeLayout implements Item
{
    public int width;
    public int height;
    /**
     * Recomputed in onDraw as width / 60, e.g. 600 px wide gives 10.
     */
    public int unit;
    /**
     * centerX, centerY and radius describe the upper-right dial and are rewritten on every draw.
     */
    public int centerX;
    public int centerY;
    public int radius;
    public double angle;
    public double pointX;

    public String label;

    public boolean attached;

    public Paint paint;
    public Path path;
    public RectF arcBounds;

    public DashPathEffect dashEffect;

    public DialView(Context context)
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

        this.width = getWidth();
        // The drawing area is twice as tall as the view.
        this.height = getHeight() * 2;

        this.unit = width / 60;

        // Before layout getWidth returns 0, so this guard skips drawing until the view has a size.
        if ((width != 0) && (height != 0))
        {
            this.paint.setDither(true);
            this.paint.setStrokeCap(Paint.Cap.SQUARE);
            this.paint.setStrokeWidth(unit / 5);
            ColorUtil.setPaintColor(new StringBuilder("#"), this.label, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            // With a 600 x 300 view (height 600, unit 10) both rings are centered at (200, 210),
            // with radii 120 and 130.
            canvas.drawCircle(this.width / 3, this.height / 3 + unit, this.width / 5, this.paint);
            this.paint.setStrokeWidth(unit / 4);
            canvas.drawCircle(width / 3, this.height / 3 + unit, width / 5 + unit, this.paint);
            this.paint.setStrokeWidth(unit / 5);

            this.centerX = this.width - this.width / 4;
            this.centerY = this.height / 7;
            this.radius = this.width / 9;

            this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
            canvas.drawArc(this.arcBounds, 0, 360, false, this.paint);

            // The larger radius, 85 for width 600, serves both the arc from 180 to 360 degrees,
            // the upper half in Android's clockwise angles, and the two dots below.
            this.radius = this.width / 7;
            this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
            canvas.drawArc(this.arcBounds, 180, 180, false, this.paint);

            this.path.reset();
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

            this.angle = 0D;
            this.pointX = LayoutUtil.circleX(this.angle, this.radius, this.centerX);
            canvas.drawCircle((float) this.pointX, (float) LayoutUtil.circleY(this.angle, this.radius, this.centerY), 5, this.paint);
            this.angle = Math.PI;
            this.pointX = LayoutUtil.circleX(this.angle, this.radius, this.centerX);
            canvas.drawCircle((float) this.pointX, (float) LayoutUtil.circleY(this.angle, this.radius, this.centerY), 5, this.paint);

            this.paint.setStrokeWidth(unit / 4);
            this.paint.setColor(Color.WHITE);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setPathEffect(this.dashEffect);

            // Radius width/5 + unit/2 puts the dashed ring midway between the two solid rings, 125
            // in the example above.
            canvas.drawCircle(width / 3, this.height / 3 + unit, width / 5 + unit / 2, this.paint);
            // Reset drops the white color, dash effect and stroke settings so the next frame
            // starts from defaults; it also turns antialiasing off, hence the next line.
            this.paint.reset();
            this.paint.setAntiAlias(true);
        }
    }
}
