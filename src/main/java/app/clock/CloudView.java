/*
 * Draws a stroked outline figure in one theme color on a fixed-size area: a bracket on the left, a
 * long frame across the middle, a stepped border on the right with a translucent fill behind it,
 * and small dots on the bracket's joints. Width and height come from the four-argument
 * constructor, and every coordinate is a fraction of them or a multiple of unit. setColor stores
 * the color label and asks for a redraw only while attached, and the attach callbacks keep that
 * flag current. onDraw rebuilds the shared path for each outline, strokes it, then reuses the same
 * path for the fill.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.colorpicker.ArcUtil;
import util.ColorUtil;
import theme.Item;

public final class CloudView extends RelativeLayout implements Item
{
    /**
     * Fixed at construction; onDraw draws with these values, not with the view's measured size.
     */
    public int width;
    public int height;
    /**
     * One sixtieth of width by integer division, e.g. 600 px wide gives 10; widths under 60 give
     * 0, which collapses every unit-based offset onto the edges.
     */
    public int unit;

    public Paint paint;
    /**
     * Reused on every draw; onDraw resets it before building each outline so segments from the
     * previous frame are not drawn again.
     */
    public Path path;

    /**
     * Color text that onDraw passes to ColorUtil.setPaintColor together with a "#" or "#40"
     * prefix.
     */
    public String label;

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; setColor checks it to skip
     * invalidate on a view that is not in a window.
     */
    public boolean attached;

    public CloudView(Context context)
    {
        super(context);
    }

    public CloudView(Context context, int width, int height, String colorHex)
    {
        super(context);
        this.width = width;
        this.height = height;
        this.label = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.unit = width / 60;
    }

    @Override
    public void setColor(String pLabel)
    {
        this.label = pLabel;

        // The label is stored either way, so a detached view still picks it up on its next draw
        // even though no invalidate is sent.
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
        // Cleared before calling super so setColor stops invalidating as soon as detachment
        // begins.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Stroke width is unit / 3 in integer math: unit 10 gives 3 px, and below unit 3 it
        // becomes 0, which Paint draws as a hairline.
        this.paint.setStrokeWidth(this.unit / 3);
        this.paint.setStyle(Paint.Style.STROKE);

        ColorUtil.setPaintColor(new StringBuilder("#"), this.label, this.paint);
        canvas.drawPath(this.path, this.paint);

        // Clears the path so the outline below is built fresh; without it every frame would append
        // another copy of all the segments.
        this.path.reset();

        // Left bracket: with width 600 and height 1200 this starts at (100, 200), drops to (100,
        // 324) and angles out to (10, 340); the lower half mirrors each point as height minus y.
        this.path.moveTo(this.width / 6, height / 6);
        this.path.lineTo(this.width / 6, height / 4 + height / 50);
        this.path.lineTo(this.unit, height / 4 + height / 30);

        this.path.moveTo(this.width / 6, height / 4 + height / 30);
        this.path.lineTo(this.unit / 4, height / 4 + height / 20);
        this.path.lineTo(this.unit / 4, height - height / 4 - height / 20);
        this.path.lineTo(this.width / 6, height - height / 30 - height / 4);
        this.path.moveTo(this.width / 6, height - height / 6);

        this.path.lineTo(this.width / 6, height - height / 4 - height / 50);
        this.path.lineTo(this.unit, height - height / 4 - height / 30);

        // Middle frame from (width/6, height/7) across the top near height/8, down the right side
        // at width - width/7 and back along the bottom, each y mirrored as height - y.
        this.path.moveTo(this.width / 6, height / 7);
        this.path.lineTo(this.width / 5 + unit, height / 8);
        this.path.lineTo(this.width - this.width / 3, height / 8);
        this.path.lineTo(this.width - this.width / 3 + unit * 2, height / 7);
        this.path.lineTo(this.width - this.width / 3 + this.width / 5, height / 7);
        this.path.lineTo(this.width - this.width / 7, height / 7 + unit);
        this.path.lineTo(this.width - this.width / 7, height - height / 7 - unit);
        this.path.lineTo(this.width - this.width / 3 + this.width / 5, height - height / 7);
        this.path.lineTo(this.width - this.width / 3 + unit * 2, height - height / 7);
        this.path.lineTo(this.width - this.width / 3, height - height / 8);
        this.path.lineTo(this.width / 5 + unit, height - height / 8);
        this.path.lineTo(this.width / 6, height - height / 7);

        // Right border from the top-right corner (width, 0) to the bottom-right corner (width,
        // height), stepping in by 3 and 7 units and out to the ArcUtil.inset x around the middle;
        // the same points are repeated below for the fill.
        this.path.moveTo(this.width, 0);
        this.path.lineTo(this.width - unit * 3, unit * 3);
        this.path.lineTo(this.width - unit * 3, unit * 6);
        this.path.lineTo(this.width - unit * 7, unit * 10);
        this.path.lineTo(this.width - unit * 7, height / 15);

        this.path.lineTo(this.width - unit * 3, height / 15 + unit * 3);
        this.path.lineTo(this.width - unit * 3, height / 15 + unit * 6);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height / 15 + unit * 9);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height / 2);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height - height / 15 - unit * 9);
        this.path.lineTo(this.width - unit * 3, height - height / 15 - unit * 6);
        this.path.lineTo(this.width - unit * 3, height - height / 15 - unit * 3);
        this.path.lineTo(this.width - unit * 7, height - height / 15);
        this.path.lineTo(this.width - unit * 7, height - unit * 10);
        this.path.lineTo(this.width - unit * 3, height - unit * 6);
        this.path.lineTo(this.width - unit * 3, height - unit * 3);
        this.path.lineTo(this.width, height);

        // Short slanted strokes near the top, followed by their mirror images near the bottom.
        this.path.moveTo(this.width - unit * 7, height / 21);
        this.path.lineTo(this.width - this.width / 2, height / 21);
        this.path.lineTo(this.width / 2, height / 11);
        this.path.lineTo(this.width / 2, height / 8);
        this.path.moveTo(this.width - this.width / 3, height / 15);
        this.path.lineTo(this.width / 3, height / 10);
        this.path.moveTo(this.width - this.width / 3, height / 13);
        this.path.lineTo(this.width / 3, height / 9);

        this.path.moveTo(this.width - unit * 7, height - height / 21);
        this.path.lineTo(this.width - this.width / 2, height - height / 21);
        this.path.lineTo(this.width / 2, height - height / 11);
        this.path.lineTo(this.width / 2, height - height / 8);
        this.path.moveTo(this.width - this.width / 3, height - height / 15);
        this.path.lineTo(this.width / 3, height - height / 10);
        this.path.moveTo(this.width - this.width / 3, height - height / 13);
        this.path.lineTo(this.width / 3, height - height / 9);

        canvas.drawPath(this.path, this.paint);

        // Reset before the fill so the stroked lines above are not filled as well.
        this.path.reset();

        // Filling needs a closed shape: close() below joins (width, height) back to (width, 0), so
        // the filled area is the band between the stepped border and the view's right edge.
        this.paint.setStyle(Paint.Style.FILL);

        // Translucent fill of the right-hand outline.
        ColorUtil.setPaintColor(new StringBuilder("#40"), this.label, this.paint);
        this.path.moveTo(this.width, 0);
        this.path.lineTo(this.width - unit * 3, unit * 3);
        this.path.lineTo(this.width - unit * 3, unit * 6);
        this.path.lineTo(this.width - unit * 7, unit * 10);
        this.path.lineTo(this.width - unit * 7, height / 15);

        this.path.lineTo(this.width - unit * 3, height / 15 + unit * 3);
        this.path.lineTo(this.width - unit * 3, height / 15 + unit * 6);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height / 15 + unit * 9);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height / 2);
        this.path.lineTo(ArcUtil.inset(unit, 3, 2, this.width), height - height / 15 - unit * 9);
        this.path.lineTo(this.width - unit * 3, height - height / 15 - unit * 6);
        this.path.lineTo(this.width - unit * 3, height - height / 15 - unit * 3);
        this.path.lineTo(this.width - unit * 7, height - height / 15);
        this.path.lineTo(this.width - unit * 7, height - unit * 10);
        this.path.lineTo(this.width - unit * 3, height - unit * 6);
        this.path.lineTo(this.width - unit * 3, height - unit * 3);
        this.path.lineTo(this.width, height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.path.reset();

        // Back to the plain "#" prefix; without this the dots would take the translucent color set
        // for the fill.
        ColorUtil.setPaintColor(new StringBuilder("#"), this.label, this.paint);
        // Dots sit on the bracket's joints, e.g. (width/6, height/6) where its first line starts
        // and (unit, height/4 + height/30) where it ends; the radii are 6 and 5 px and do not
        // scale with unit.
        canvas.drawCircle(this.width / 6, height / 6, 6, this.paint);
        canvas.drawCircle(this.width / 6, height - height / 6, 6, this.paint);
        canvas.drawCircle(this.width / 6, height / 4 + height / 30, 5, this.paint);
        canvas.drawCircle(this.width / 6, height - height / 4 - height / 30, 5, this.paint);

        canvas.drawCircle(this.width / 6, height / 7, 6, this.paint);
        canvas.drawCircle(this.width / 6, height - height / 7, 6, this.paint);
        canvas.drawCircle(unit, height / 4 + height / 30, 5, this.paint);
        canvas.drawCircle(unit, height - height / 4 - height / 30, 5, this.paint);
    }
}
