/*
 * Draws an app icon as concentric rings: two thin half-transparent circles, three thick arcs on
 * the outer circle, and twelve small dots on a circle between the two, followed by AppIcon's icon,
 * label and badge. The two-argument constructor derives the stroke widths, radius and dot offset
 * once from gridSize.width. onDraw then derives the inner radius and every position from those
 * values and AppIcon's centre on each draw. The one-argument constructor leaves gridSize and
 * arcBounds unset, so drawing needs the two-argument form.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.colorpicker.LayoutUtil;

import icons.AppIcon;

import items.GridSize;

import util.ColorUtil;

public final class RingView extends AppIcon {
    /**
     * dotX and angle are overwritten for each dot during a draw and hold the last dot's values
     * afterwards.
     */
    public float dotX;
    public double angle;
    public int dotOffset;
    public int arcStrokeWidth;
    public int radius;
    public int strokeWidth;
    public int innerRadius;
    public RectF arcBounds;

    public RingView(Context context){
        super(context);
    }

    // The figure of LoadingSpinnerView for the icon's width: arcs one thirtieth of it wide.
    public RingView(Context context, GridSize gridSize) {
        this(context);
        this.gridSize = gridSize;
        this.setup();
        // For width 300: arcStrokeWidth 10, radius 150 - 5 = 145, so the thick arc stays inside
        // the bounds; strokeWidth 2 and dotOffset 20.
        arcStrokeWidth = gridSize.width / 30;
        radius = gridSize.width / 2 - arcStrokeWidth / 2;
        strokeWidth = arcStrokeWidth / 5;
        dotOffset = arcStrokeWidth * 2;
        arcBounds = new RectF();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sw = this.arcStrokeWidth;
        // Inner circle sits four arc widths inside the outer one: with radius 145 and width 10 it
        // is 105, and the dots then lie on radius 125.
        this.innerRadius = this.radius - sw * 4;


        Paint pt = this.paint;

        // "#80" gives the thin circles a half-transparent version of the grid colour; the arcs
        // below use the opaque one.
        ColorUtil.setPaintColor(new StringBuilder("#80"), this.gridSize.colorHex, pt);
        pt.setStyle(Paint.Style.STROKE);
        pt.setStrokeWidth((float)this.strokeWidth);

        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.radius, pt);
        canvas.drawCircle((float)this.centerX, (float)this.centerY, (float)this.innerRadius, pt);
        ColorUtil.setPaintColor(new StringBuilder("#"), this.gridSize.colorHex, pt);
        pt.setStrokeWidth((float)sw);
        // arcBounds is reused on every draw rather than allocated, and it is the square around the
        // outer circle, so the arcs lie on it.
        arcBounds.set((float)(this.centerX - this.radius), (float)(this.centerY - this.radius), (float)(this.centerX + this.radius), (float)(this.centerY + this.radius));
        // drawArc takes a start and a sweep in degrees, clockwise from the positive x axis: -45 to
        // 0, 10 to 60 and 120 to 240; with useCenter false these are open arcs, not wedges.
        canvas.drawArc(this.arcBounds, -45.0F, 45.0F, false, pt);
        canvas.drawArc(this.arcBounds, 10.0F, 50.0F, false, pt);
        canvas.drawArc(this.arcBounds, 120.0F, 120.0F, false, pt);

        // Dots are filled and outlined at the thin width, with a radius equal to strokeWidth (2
        // for width 300).
        pt.setStyle(Paint.Style.FILL_AND_STROKE);
        pt.setStrokeWidth((float)this.strokeWidth);

        // Dots sit on a circle just outside the inner ring
        int r = this.centerX;
        int t = this.centerY;
        this.angle = 0.0;
        // LayoutUtil.cosOffset and sinOffset are given the angle, the dot-circle radius and the
        // centre coordinate; this first call passes centerX directly, the later ones pass r, which
        // holds the same value.
        this.dotX = (float) LayoutUtil.cosOffset(0.0, this.innerRadius + this.dotOffset, this.centerX);
        float dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);

        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        // The angles are in radians: 3.14159... is pi and 1.5707... is pi/2. The values after it
        // sit on either side of pi/2, and from 4.7123... (3pi/2) on they sit around 3pi/2.
        this.angle = 3.141592653589793;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 1.5707963267948966;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 1.9198621771937625;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 2.2689280275926285;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 1.2217304763960306;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 0.8726646259971648;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 4.71238898038469;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 4.363323129985823;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 4.014257279586958;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 5.061454830783555;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);
        this.angle = 5.410520681182422;
        this.dotX = (float)LayoutUtil.cosOffset(this.angle, this.innerRadius+this.dotOffset, r);
        dotY = (float)LayoutUtil.sinOffset(this.angle, this.innerRadius+this.dotOffset, t);
        canvas.drawCircle(this.dotX, dotY, (float)this.strokeWidth, pt);


        // Drawn last so the icon, label and badge appear over the rings.
        this.drawIcon(canvas);
        this.drawLabel(canvas);
        this.drawBadge(canvas);
    }
}
