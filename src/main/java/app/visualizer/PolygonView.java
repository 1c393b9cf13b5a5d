/*
 * Draws the same hexagon figure as HexagonView, but as a RelativeLayout used as a themed item. The
 * path and paints are built once in the constructor from the given width and height. onDraw only
 * recolours the outline and tint paints from the current colour before drawing fill, tint and
 * outline. setColor stores the colour and redraws only while the window callbacks mark the view as
 * attached; the label and typeface methods do nothing.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import androidx.appcompat.view.menu.DrawSteps;

import app.colorpicker.LayoutUtil;

import util.ColorUtil;

import theme.Item;

public final class PolygonView extends RelativeLayout implements Item {
    public boolean attached;
    public String color;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path path;
    public Paint shadowPaint;

    public PolygonView(int w, int h, Context context, String color){
        super(context);
        this.attached = false;
        this.color = color;
        // When both sides are 0 the constructor returns before creating the path and paints,
        // leaving them null; a single zero side still builds them.
        if(w == 0 && h == 0){
            return;
        }

        // Outline width comes from the width alone: w = 400 gives 10.
        int sw = w / 40;

        this.path = new Path();

        // For 400 x 300 the centre is (200, 150) and the radius is 0.48 * 300 = 144, so the
        // hexagon fits the shorter side.
        float mx = (float)w / 2.0F;
        float my = (float)h / 2.0F;

        // Hexagon fitted to the smaller side of the view
        float radius = w > h ? h * 0.48F : w * 0.48F;

        double step = (2 * Math.PI) / 6;

        this.path.reset();
        double a0 = LayoutUtil.cosOffset(0.0,radius, mx);
        this.path.moveTo((float)a0, (float)LayoutUtil.sinOffset(0.0, radius, my));
        for (int i = 1; i < 6; i++) {
            double ta = step * i;
            a0 = LayoutUtil.cosOffset(ta,radius, mx);
            this.path.lineTo((float)a0, (float)LayoutUtil.sinOffset(ta, radius, my));
        }
        this.path.close();

        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the fill stays black, while the tint paint is derived
        // from it through DrawSteps and recoloured in onDraw.
        this.fillPaint = new Paint(1);
        this.fillPaint.setColor(Color.parseColor("#000000"));
        this.shadowPaint = DrawSteps.newPaintAfterStyle(this.fillPaint, Paint.Style.FILL, 1);
        this.shadowPaint.setPathEffect(DrawSteps.cornerEffectAfterStyle(this.shadowPaint, Paint.Style.FILL, 0.0f));

        this.strokePaint = new Paint(1);
        this.strokePaint.setStrokeWidth(sw);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }
    @Override
    public final void refreshLabels() {
    }
    @Override
    public final void setColor(String color) {
        this.color = color;
        // Redraws only while attached; a colour set earlier still shows at the first draw, because
        // onDraw reads this.color each time.
        if (this.attached) {
            this.invalidate();
        }
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }
    @Override
    public final void setTypeface(Typeface typeface) {
    }
    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the superclass call, so setColor stops invalidating from this point on.
        this.attached = false;
        super.onDetachedFromWindow();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is parsed on every draw, with "#" for the opaque outline and "#33" for the
        // translucent tint, so this.color must be bare hex digits.
        ColorUtil.setPaintColor(new StringBuilder("#"), this.color, strokePaint);
        ColorUtil.setPaintColor(new StringBuilder("#33"), this.color, shadowPaint);

        // Order matters: black base first, then the tint over it, then the outline on top.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);
    }
}
