/*
 * Draws a static spinner into a rectangle on a caller's Canvas: two thin concentric rings, three
 * thick arcs over the outer ring and twelve small dots between the rings, colored from
 * Launcher.instance.colorHex. Every size derives from the rectangle's width, and the public fields
 * keep the last call's geometry, overwritten each time.
 */
package app.player.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.striphighstyle.launcher.Launcher;

import app.colorpicker.LayoutUtil;

import util.ColorUtil;

public abstract class LoadingSpinnerView extends View {

	public float width;
	public float unit;
	public float centerX;
	public float centerY;

	/**
	 * Reused as the arc oval on every call rather than allocated per draw.
	 */
	public final RectF arcBounds = new RectF();

	public float ratio = 0.42f;

	public float outerRadius;
	public float innerRadius;
	public float dotRadius;
	public float dotSpacing;

	public double angle;
	public float dotX;

	public LoadingSpinnerView(Launcher launcher) {
		super(launcher);
	}

	/**
	 * Mutates the caller's Paint, leaving it in FILL_AND_STROKE style at the dot stroke width;
	 * Launcher.instance must already be set.
	 */
	public final void drawSpinner(Canvas canvas, Paint paint, android.graphics.RectF rectF) {
		width = rectF.width();
		centerX = rectF.centerX();
		centerY = rectF.centerY();
		// All sizes scale from one thirtieth of the width; with a width of 300: unit 10, outer
		// radius 145, inner radius 105, dot radius 2 and dot ring radius 125.
		unit = width / 30.0f;

		// Subtracting half a unit keeps the unit-wide arc stroke, which is centered on the circle,
		// inside the rectangle's edge.
		outerRadius = width / 2.0f - unit / 2.0f;
		innerRadius = outerRadius - unit * 4.0f;
		dotRadius = unit / 5.0f;
		dotSpacing = unit * 2.0f;


		ColorUtil.setPaintColor(new StringBuilder("#80"), Launcher.instance.colorHex, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dotRadius);


		canvas.drawCircle(centerX, centerY, outerRadius, paint);
		canvas.drawCircle(centerX, centerY, innerRadius, paint);

		ColorUtil.setPaintColor(new StringBuilder("#"), Launcher.instance.colorHex, paint);
		paint.setStrokeWidth(unit);

		// The oval matches the outer circle, so the arcs lie exactly over the outer ring.
		arcBounds.set(centerX - outerRadius,
				centerY - outerRadius,
				centerX + outerRadius,
				centerY + outerRadius);

		// Start and sweep are in degrees, clockwise from the positive x-axis as Canvas.drawArc
		// measures them, covering -45..0, 10..60 and 120..240; useCenter false draws open arcs,
		// not wedges.
		canvas.drawArc(arcBounds, -45.0f, 45.0f, false, paint);
		canvas.drawArc(arcBounds, 10.0f, 50.0f, false, paint);
		canvas.drawArc(arcBounds, 120.0f, 120.0f, false, paint);

		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(dotRadius);

		// dots placed on a ring between the inner and outer circle
		angle = 0.0;
		// Every dot sits at innerRadius + dotSpacing, two units outside the inner ring; the angles
		// here are in radians.
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = Math.PI;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		// The other angles put dots at 50°, 70°, 90°, 110° and 130°, and at 230°, 250°, 270°, 290°
		// and 310°: two groups of five 20° apart, besides the dots at 0 and 180°.
		angle = 1.5707963267948966;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 1.9198621771937625;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 2.2689280275926285;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 1.2217304763960306;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 0.8726646259971648;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 4.71238898038469;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 4.363323129985823;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 4.014257279586958;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 5.061454830783555;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

		angle = 5.410520681182422;
		dotX = (float) LayoutUtil.polarX(angle, innerRadius + dotSpacing, centerX);
		canvas.drawCircle(dotX, (float) LayoutUtil.polarY(angle, innerRadius + dotSpacing, centerY), dotRadius, paint);

	}
}
