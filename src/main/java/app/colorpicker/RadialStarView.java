/*
 * Draws a starburst in one tinted color on a black background: an inner ring of eight kite-shaped
 * spokes, each with a dot and a small hexagon, then an outer ring of eight six-sided blades with
 * thick outlines and far kites, finished by two small circles at the centre. The constructor picks
 * the starting color from a suffix or from the preset list. setBrightness later rebuilds colors[0]
 * from an alpha hex and the stored suffix, then invalidates so onDraw repaints. onDraw recomputes
 * every point on each frame into shared public scratch fields and one reused Path and Paint, so
 * the steps depend on their order.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.DrawSteps;
import format.HexFormat;

import java.util.List;

public final class RadialStarView extends BaseColorView {
    public final int width;
    public final int height;
    /**
     * onDraw reads only the first entry, parsing it as the drawing color; the second stays
     * "#000000" in every branch that sets this array.
     */
    public String[] colors;
    /**
     * setBrightness appends this after "#" and an alpha hex, so it must complete a color string
     * that Color.parseColor accepts.
     */
    public String colorSuffix;

    /**
     * Scratch geometry that onDraw overwrites before each use, so values set from outside do not
     * survive a draw.
     */
    public int radius1, radius2, radius3, radius4;
    public int centerX, centerY;
    public float firstX, firstY, secondX, secondY, thirdX, thirdY, fourthX, fourthY;
    public float fifthX, fifthY, sixthX, sixthY;
    public double baseAngle, upperAngle, lowerAngle;
    public double innerAngle, innerLowerAngle;

    public final Path path;
    public final Paint paint;
    public final int strokeUnit;
    public final int strokeOffset;

    public RadialStarView(int width, int height, int colorIndex, Context context, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;
        // A colorIndex of -1 with a suffix builds the first color from the suffix; any other value
        // indexes the preset list, and an out-of-range index falls back to the first entry.
        if (colorIndex == -1 && this.colorSuffix != null) {
            // Uses the same 20 that getDefaultBrightness returns.
            this.colors = new String[]{DrawSteps.withAlpha(20, new StringBuilder("#"), this.colorSuffix), "#000000"};
        } else {
            List<String[]> colorList = this.getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                // getPossibleColorList yields a single preset here, so any index other than 0 gets
                // the same entry as index 0.
                this.colors = colorList.get(0);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }

        this.width = width;
        this.height = height;

        // Both scale with width by integer division: width 700 gives strokeOffset 168 (24%) and
        // strokeUnit 20.
        this.strokeOffset = 24 * width / 100;
        strokeUnit = width / 35;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Only the first entry is rebuilt; invalidate schedules onDraw so the new alpha shows on
        // the next frame.
        colors = new String[] {"#" + HexFormat.toAlphaHex(brightness) + colorSuffix, "#000000"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public java.util.List<String[]> getPossibleColorList() {
        java.util.LinkedList<String[]> list = new java.util.LinkedList<>();
        list.add(new String[]{"#3300ff00", "#000000"});
        return list;
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing to black each frame keeps earlier strokes from showing through.
        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;
        Path drawPath = this.path;

        paint.setStyle(Paint.Style.STROKE);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // colors[0] must be a valid color.
        paint.setColor(Color.parseColor(colors[0]));

        // The centre uses both dimensions, but every radius below scales with width alone.
        centerX = width / 2;
        centerY = height / 2;

        // Inner ring: eight spokes, one every 45 degrees
        baseAngle = 0;
        upperAngle = 15;
        lowerAngle = -15;
        // Eight passes (counter 0 to 7), each turning all three angles by 45 degrees, so the
        // spokes sit at 0, 45, up to 315.
        for (int counter = 0; counter <= 7; counter++, baseAngle += 45, upperAngle += 45, lowerAngle += 45) {
            // Integer division: strokeUnit 20 gives a stroke of 5.
            paint.setStrokeWidth(strokeUnit / 4);

            radius1 = 30 * width / 100;
            radius2 = 35 * width / 100;
            radius3 = 52 * width / 100;

            // The kite runs from an inner point at 30% on the spoke axis to a shoulder at 35% and
            // +15 degrees, out to a tip at 52%, and back through the other shoulder at -15
            // degrees; width 700 gives radii 210, 245 and 364.
            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);
            secondX = (float) (DrawSteps.cosOffset(upperAngle, radius2) + centerX);
            secondY = (float) (DrawSteps.sinOffset(upperAngle, radius2) + centerY);
            sixthX = (float) (DrawSteps.cosOffset(lowerAngle, radius2) + centerX);
            sixthY = (float) (DrawSteps.sinOffset(lowerAngle, radius2) + centerY);
            thirdX = (float) (DrawSteps.cosOffset(baseAngle, radius3) + centerX);
            thirdY = (float) (DrawSteps.sinOffset(baseAngle, radius3) + centerY);
            drawPath.reset();
            drawPath.moveTo(firstX, firstY);
            drawPath.lineTo(secondX, secondY);
            drawPath.lineTo(thirdX, thirdY);
            drawPath.lineTo(sixthX, sixthY);
            drawPath.close();
            canvas.drawPath(drawPath, paint);

            paint.setStyle(Paint.Style.FILL);

            // A filled dot on the axis at the shoulder radius, 245 for width 700.
            radius1 = 35 * width / 100;
            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);

            canvas.drawCircle(firstX, firstY, strokeUnit / 4, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeUnit / 6);

            radius1 = 14 * width / 100;
            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);

            final float x = firstX;
            final float y = firstY;

            // Computed in int before widening: width 700 gives 35.0, and any width below 20 gives
            // 0.
            final double size = 5 * width / 100;

            paint.setStyle(Paint.Style.STROKE);
            // Float division keeps the fraction, so strokeUnit 20 strokes at about 3.33.
            paint.setStrokeWidth(strokeUnit / 6f);

            // Small hexagon around the spoke point
            drawPath.reset();
            for (int i = 0; i < 6; i++) {
                // 360 * i / 6 is integer degrees (0, 60, up to 300), then converted to radians.
                double angle = 360 * i / 6 * Math.PI / 180;
                if (i == 0) {
                    drawPath.moveTo((float)PathCurves.pointX(angle, size, x), (float)PathCurves.pointY(angle, size, y));
                } else {
                    drawPath.lineTo((float)PathCurves.pointX(angle, size, x), (float)PathCurves.pointY(angle, size, y));
                }
            }
            drawPath.close();

            PathMath.drawWithColor(colors[0], paint, canvas, drawPath, paint);
        }

        // Outer ring, offset by half a step
        baseAngle = 22.5;
        upperAngle = 30.5;
        lowerAngle = 16;
        innerAngle = 29.5;
        innerLowerAngle = 16;
        for (int counter = 0; counter <= 7; counter++, baseAngle += 45, upperAngle += 45, lowerAngle += 45, innerAngle += 45, innerLowerAngle += 45) {
            paint.setStrokeWidth(strokeUnit / 4);
            paint.setStyle(Paint.Style.FILL);

            // The blade has an inner point at 38%, shoulders at 45% and 53%, and a tip at 60%;
            // width 700 gives 266, 315, 371 and 420.
            radius1 = 38 * width / 100;
            radius2 = 45 * width / 100;
            radius3 = 53 * width / 100;
            radius4 = 60 * width / 100;

            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);
            secondX = (float) (DrawSteps.cosOffset(upperAngle, radius2) + centerX);
            secondY = (float) (DrawSteps.sinOffset(upperAngle, radius2) + centerY);
            thirdX = (float) (DrawSteps.cosOffset(innerAngle, radius3) + centerX);
            thirdY = (float) (DrawSteps.sinOffset(innerAngle, radius3) + centerY);
            fourthX = (float) (DrawSteps.cosOffset(baseAngle, radius4) + centerX);
            fourthY = (float) (DrawSteps.sinOffset(baseAngle, radius4) + centerY);
            fifthX = (float) (DrawSteps.cosOffset(innerLowerAngle, radius3) + centerX);
            fifthY = (float) (DrawSteps.sinOffset(innerLowerAngle, radius3) + centerY);
            sixthX = (float) (DrawSteps.cosOffset(lowerAngle, radius2) + centerX);
            sixthY = (float) (DrawSteps.sinOffset(lowerAngle, radius2) + centerY);

            drawPath.reset();
            drawPath.moveTo(firstX, firstY);
            drawPath.lineTo(secondX, secondY);
            drawPath.lineTo(thirdX, thirdY);
            drawPath.lineTo(fourthX, fourthY);
            drawPath.lineTo(fifthX, fifthY);
            drawPath.lineTo(sixthX, sixthY);
            drawPath.close();

            canvas.drawPath(drawPath, paint);

            // The same six angles are outlined again at full strokeUnit width, with each radius
            // pushed out by strokeOffset; for width 700 the inner point moves from 266 to 434.
            paint.setStrokeWidth(strokeUnit);
            paint.setStyle(Paint.Style.STROKE);

            radius1 = 38 * width / 100 + strokeOffset;
            radius2 = DrawSteps.addScaled(width, 45, 100, strokeOffset);
            radius3 = DrawSteps.addScaled(width, 53, 100, strokeOffset);
            radius4 = DrawSteps.addScaled(width, 60, 100, strokeOffset);

            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);
            secondX = (float) (DrawSteps.cosOffset(upperAngle, radius2) + centerX);
            secondY = (float) (DrawSteps.sinOffset(upperAngle, radius2) + centerY);
            thirdX = (float) (DrawSteps.cosOffset(innerAngle, radius3) + centerX);
            thirdY = (float) (DrawSteps.sinOffset(innerAngle, radius3) + centerY);
            fourthX = (float) (DrawSteps.cosOffset(baseAngle, radius4) + centerX);
            fourthY = (float) (DrawSteps.sinOffset(baseAngle, radius4) + centerY);
            fifthX = (float) (DrawSteps.cosOffset(innerLowerAngle, radius3) + centerX);
            fifthY = (float) (DrawSteps.sinOffset(innerLowerAngle, radius3) + centerY);
            sixthX = (float) (DrawSteps.cosOffset(lowerAngle, radius2) + centerX);
            sixthY = (float) (DrawSteps.sinOffset(lowerAngle, radius2) + centerY);

            drawPath.reset();
            drawPath.moveTo(firstX, firstY);
            drawPath.lineTo(secondX, secondY);
            drawPath.lineTo(thirdX, thirdY);
            drawPath.lineTo(fourthX, fourthY);
            drawPath.lineTo(fifthX, fifthY);
            drawPath.lineTo(sixthX, sixthY);
            drawPath.close();

            canvas.drawPath(drawPath, paint);

            paint.setStrokeWidth(strokeUnit / 4);

            // Far kites at 75%, 85% and 95% of width; for width 700 that is 525, 595 and 665,
            // beyond the 350 from centre to side edge, so these points fall outside the view
            // horizontally.
            radius1 = 75 * width / 100;
            radius2 = 85 * width / 100;
            radius3 = 95 * width / 100;

            firstX = (float) (DrawSteps.cosOffset(baseAngle, radius1) + centerX);
            firstY = (float) (DrawSteps.sinOffset(baseAngle, radius1) + centerY);
            // This shoulder is placed one degree nearer the blade axis than upperAngle, computed
            // directly with Math rather than DrawSteps.
            secondX = (float) (Math.cos(Math.toRadians(upperAngle - 1)) * radius2 + centerX);
            secondY = (float) (Math.sin(Math.toRadians(upperAngle - 1)) * radius2 + centerY);
            sixthX = (float) (DrawSteps.cosOffset(lowerAngle, radius2) + centerX);
            sixthY = (float) (DrawSteps.sinOffset(lowerAngle, radius2) + centerY);
            thirdX = (float) (DrawSteps.cosOffset(baseAngle, radius3) + centerX);
            thirdY = (float) (DrawSteps.sinOffset(baseAngle, radius3) + centerY);

            drawPath.reset();
            drawPath.moveTo(firstX, firstY);
            drawPath.lineTo(secondX, secondY);
            drawPath.lineTo(thirdX, thirdY);
            drawPath.lineTo(sixthX, sixthY);
            drawPath.close();

            // The kite is first stroked in black, then passed to drawWithColor with colors[0].
            paint.setColor(Color.BLACK);
            canvas.drawPath(drawPath, paint);

            PathMath.drawWithColor(colors[0], paint, canvas, drawPath, paint);
        }

        // Two centre rings with radii strokeUnit / 2 and strokeUnit / 4, which are 10 and 5 for
        // width 700.
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setStyle(Paint.Style.STROKE);
        
        canvas.drawCircle(centerX, centerY, strokeUnit / 2, paint);
        canvas.drawCircle(centerX, centerY, strokeUnit / 4, paint);
    }
}
