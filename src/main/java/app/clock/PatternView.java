/*
 * Draws a static line pattern in a theme colour, in one of two layouts fixed by the constructor
 * used. Mode 0 draws eight dashed segments, two horizontal and four diagonal, at integer
 * percentages of width and height. Mode 1 draws two bracket lines with filled dots at their outer
 * ends and a rounded chevron joining them on the right. init derives unit as one sixtieth of the
 * width and builds the paint, path and the mode's path effect. setColor and setTypeface store the
 * new value and redraw only while attached.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.Item;

/**
 * Decorative line pattern in two styles: dashed strokes (mode 0) or solid strokes with rounded corners (mode 1).
 */

public final class PatternView extends RelativeLayout implements Item {
    public Typeface typeface;

    public int width;
    public int height;
    /**
     * width/60 rounded down; width 720 gives 12, so stroke width 4 and end dots of radius 12.
     */
    public int unit;

    public boolean attached = false;

    /**
     * 0 from the four-argument constructor and 1 from the five-argument one; every switch below
     * branches on it.
     */
    public final int mode;

    public Paint paint;
    public Path path;
    /**
     * A DashPathEffect in mode 0 and a CornerPathEffect in mode 1; the casts in onDraw depend on
     * that pairing.
     */
    public PathEffect effect;

    /**
     * Hex colour digits without the leading #, parsed again on each draw.
     */
    public String text;

    public PatternView(int width, int height, Context context, String text) {
        super(context);
        mode = 0;
        init(width, height, text, typeface);
    }

    public PatternView(int width, int height, Context context, Typeface typeface, String text) {
        super(context);
        mode = 1;
        init(width, height, text, typeface);
    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (mode) {
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                paint.setStrokeWidth(unit / 3);
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);
                // Mode 0 keeps the dash effect on the paint for every segment.
                paint.setPathEffect((DashPathEffect) effect);

                path.reset();
                // Example: width 500 puts the first horizontal segment from x 130 to 210; the next
                // two segments are mirrored about the middle at 42 and 58 percent.
                path.moveTo(width * 26 / 100, height * 35 / 100);
                path.lineTo(width * 42 / 100, height * 35 / 100);
                path.moveTo(width * 58 / 100, height * 35 / 100);
                path.lineTo(width * 74 / 100, height * 35 / 100);
                path.moveTo(width * 20 / 100, height * 45 / 100);
                path.lineTo(width * 30 / 100, height * 66 / 100);
                path.moveTo(width * 38 / 100, height * 66 / 100);
                path.lineTo(width * 48 / 100, height * 45 / 100);
                path.moveTo(width * 52 / 100, height * 45 / 100);
                path.lineTo(width * 62 / 100, height * 66 / 100);
                path.moveTo(width * 70 / 100, height * 66 / 100);
                path.lineTo(width * 80 / 100, height * 45 / 100);
                canvas.drawPath(path, paint);
                break;
            default:
                super.onDraw(canvas);
                // Mode 1 sets dither and square caps each draw because the paint is reset at the
                // end of this branch.
                paint.setDither(true);
                paint.setStrokeCap(Paint.Cap.SQUARE);

                paint.setStrokeWidth(unit / 3);
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);

                // Upper bracket runs down from the top dot at (2*unit, unit) to a quarter of the
                // height, then right to one eighth of the width short of the right edge; the lower
                // bracket mirrors it from the bottom.
                path.moveTo(unit * 2, unit);
                path.lineTo(unit * 2, height / 4);
                path.lineTo(width - width / 8, height / 4);

                path.moveTo(unit * 2, height - unit);
                path.lineTo(unit * 2, height - height / 4);
                path.lineTo(width - width / 8, height - height / 4);
                canvas.drawPath(path, paint);

                path.reset();
                // Only the chevron gets the corner effect with radius 80; it runs from the upper
                // bracket's end out to (width - unit, height/2) and back to the lower bracket's
                // end.
                paint.setPathEffect((CornerPathEffect) effect);
                path.moveTo(width - width / 8, height / 4);
                path.lineTo(width - width / 8, height / 4);
                path.lineTo(width - unit * 2, height / 4 + unit * 2);
                path.lineTo(width - unit, height / 2);
                path.lineTo(width - unit * 2, height - height / 4 - unit * 2);
                path.lineTo(width - width / 8, height - height / 4);
                path.lineTo(width - width / 8, height - height / 4);
                canvas.drawPath(path, paint);
                path.reset();

                // Filled dots of radius unit sit on the free ends of both brackets.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(unit * 2, unit, unit, paint);
                canvas.drawCircle(unit * 2, height - unit, unit, paint);
                // Returns the paint to defaults plus anti-aliasing, clearing the corner effect, so
                // the next draw starts again from the settings above.
                paint.reset();
                paint.setAntiAlias(true);
                break;
        }
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void setColor(String str) {
        switch (mode) {
            case 0:
                text = str;
                if (attached)
                    invalidate();
                break;
            default:
                text = str;
                if (attached)
                    invalidate();
                break;
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        switch (mode) {
            case 0:
                break;
            default:
                this.typeface = typeface;
                if (attached)
                    invalidate();
                break;
        }
    }

    /**
     * If width and height are both zero nothing is set, so paint and path stay null; a single zero
     * dimension still initialises.
     */
    public final void init(int width, int height, String str, Typeface typeface) {
        switch (mode) {
            case 0:
                if (width == 0 && height == 0) {
                    return;
                }

                this.width = width;
                this.height = height;
                this.unit = width / 60;
                this.text = str;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                // Dashes of 4 px drawn and 7 px skipped, with the pattern starting 1 px in.
                effect = new DashPathEffect(new float[]{4f, 7f}, 1f);
                break;
            default:
                if (width == 0 && height == 0) {
                    return;
                }

                this.width = width;
                this.height = height;
                this.unit = width / 60;
                this.text = str;
                this.typeface = typeface;
                effect = new CornerPathEffect(80);
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                break;
        }
    }
}
