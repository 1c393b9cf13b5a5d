/*
 * Draws a decorative line frame in one color: an outline with notched top and bottom edges and
 * small ornaments on its left and right sides, two circles, and a pair of short dashed lines near
 * the top. All coordinates are integer fractions of the view's current width and height, plus a
 * margin of width / 60, so the figure scales with the layout, and nothing is drawn while either
 * dimension is zero. setColor stores a hex string without '#', which onDraw parses on every frame.
 * One shared Path holds the strokes and is cleared with reset before the dashed lines and again at
 * the end of the frame.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.Item;

public final class DashedGraphView extends RelativeLayout implements Item {
    /**
     * Segments added with moveTo and lineTo pile up until reset, so onDraw clears it at the end of
     * each frame; otherwise the next frame would redraw the old segments.
     */
    public Path path;
    public DashPathEffect dashEffect;

    public String color;
    public RectF arcBounds;
    public Paint gridPaint;
    public double pointX;
    public double pointY;
    public double startAngle;
    public Paint dashPaint;

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void setColor(String color) {
        this.color = color;
        // A redraw is requested only while the view is attached; before that, the stored color
        // simply takes effect on the first draw.
        if (attached) {
            invalidate();
        }
    }

    public boolean attached;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas pCanvas) {
        super.onDraw(pCanvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division: a width of 600 gives margin 10 and a stroke width of 2. Widths under
        // 300 give a stroke width of 0, which Android draws as a one-pixel hairline.
        int margin = width / 60;

        // Before layout has given the view a size, the frame draws nothing.
        if (width != 0 && height != 0) {

            //Homepod Arc Draw
            gridPaint.reset();
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(margin / 5);
            gridPaint.setColor(Color.parseColor("#" + color));
            gridPaint.setStyle(Style.STROKE);

            // A short top line with a circle to its right. For 600 by 400 the line runs from x 240
            // to 310 at y 30, and the circle is centered at x 360 with radius 50, so it touches
            // the line's end.
            path.moveTo(width / 3 + 4 * margin, 0 + height / 10 / 2 + margin);
            path.lineTo(0 + width / 2 + margin, 0 + height / 10 / 2 + margin);
            pCanvas.drawCircle(0 + width / 2 + margin + width / 6 / 2, 0 + height / 10 / 2 + margin, width / 6 / 2, gridPaint);
            pCanvas.drawPath(path, gridPaint);

            // Two inner lines across the middle third. For 600 by 400 they run from x 230 to 370
            // at y 57 and at y 183.
            path.moveTo(0 + width / 3 + margin * 3, height / 7);
            path.lineTo(width - width / 3 - margin * 3, height / 7);
            path.moveTo(0 + width / 3 + margin * 3, height / 3 + height / 8);
            path.lineTo(width - width / 3 - margin * 3, height / 3 + height / 8);

            //Left line block
            path.moveTo(width / 8, height / 7);
            // The top edge starts at width / 8 and dips by margin between the two thirds, forming
            // a shallow notch. For 600 by 400 the dip runs from x 200 to 400, between y 57 and 67.
            path.lineTo(width / 3, height / 7);
            path.lineTo(width / 3 + margin, height / 7 + margin);
            path.lineTo(width - width / 3 - margin, height / 7 + margin);
            path.lineTo(width - width / 3, height / 7);
            path.lineTo(width - width / 8, height / 7);
            //TopRightOrnament
            float topRightX = width - width / 17;
            float topRightY = height / 6;
            path.lineTo(topRightX, topRightY);
            path.lineTo(topRightX, height / 3);

            //TopRight Lines After
            float topMinRX = topRightX + margin;
            // The right side steps outward by margin between height / 3 and height / 3 + height /
            // 16, then returns to topRightX.
            path.lineTo(topMinRX, height / 3 + margin);
            int topNotchY = height / 16 + height / 3;
            path.lineTo(topMinRX, topNotchY);
            path.lineTo(topRightX, topNotchY + margin);
            path.lineTo(topRightX, height / 3 + height / 10);

            //BottomLine
            path.lineTo((width - width / 8), (height / 3 + height / 8));
            path.lineTo((width - width / 3), (height / 3 + height / 8));
            path.lineTo((width - width / 3 - margin), (height / 3 + height / 8 - margin));
            path.lineTo((width / 3 + margin), (height / 3 + height / 8 - margin));
            path.lineTo((width / 3), (height / 3 + height / 8));
            path.lineTo(width / 8, height / 3 + height / 8);

            //Left ornament
            float leftOrnamentX = width / 17;
            path.lineTo(leftOrnamentX, height / 3 + height / 10);
            path.lineTo(leftOrnamentX, height / 4 + margin);
            path.lineTo(leftOrnamentX - margin, height / 4);
            path.lineTo(leftOrnamentX - margin, height / 5);
            path.lineTo(leftOrnamentX, height / 5 - margin);
            path.lineTo(leftOrnamentX, topRightY);

            pCanvas.drawPath(path, gridPaint);

            //Big C

            float leftX = width / 5;
            float leftY = height / 2 + height / 10;
            float leftR = width / 7;
            arcBounds.set(leftX - leftR, leftY - leftR, leftX + leftR, leftY + leftR);

            // Start angle
            startAngle = -Math.PI / 3;

            // Start point
            pointX = leftX + (leftR) * Math.cos(startAngle);
            pointY = leftY + leftR * Math.sin(startAngle);

            // Move to start point on the arc
            path.moveTo((float) pointX, (float) pointY);
            //Arc Closer Big One
            path.lineTo((float) pointX + margin * 3, (float) pointY - margin * 3);

            path.lineTo(width - width / 6, (float) pointY - margin * 3);
            // Modify startAngle
            startAngle = Math.PI * 70 / 180;

            // The new start point
            pointX = leftX + leftR * Math.cos(startAngle);
            pointY = leftY + leftR * Math.sin(startAngle);

            // Move to start point on the arc
            path.moveTo((float) pointX, (float) pointY);
            //Arc Closer Big One
            path.lineTo((float) pointX + margin * 3, (float) pointY + margin * 3);

            path.lineTo(width - width / 6, (float) pointY + margin * 3);

            //Reset Arc Path

            path.reset();


            //Draw another sphere
            pCanvas.drawCircle(leftX, leftY, width / 10, gridPaint);

            gridPaint.setStyle(Style.FILL);

            for (int x = width / 6; margin > 0 && x < width - width / 6; x += margin * 2) {
            }
            //Light Lines
            path.reset();

            // Set the stroke style to STROKE, not FILL
            dashPaint.setStyle(Style.STROKE);
            // A6 is placed in front of the six hex digits, so it becomes the alpha byte of an
            // #AARRGGBB string and the dashes come out translucent. This works only when color
            // holds exactly six digits.
            dashPaint.setColor(Color.parseColor("#A6" + color));
            // Pass the dash effect to the paint instance
            dashPaint.setPathEffect(dashEffect);

            // Set the stroke width
            dashPaint.setStrokeWidth(margin / 5);


            path.reset();
            // The dashed lines at y = height / 20 and height / 20 + 2 * margin sit one margin
            // above and below the solid top line, for example at 20 and 40 around 30.
            path.moveTo(width / 3 + 4 * margin, height / 10 / 2);
            path.lineTo(0 + width / 2 + margin, height / 10 / 2);
            path.moveTo(width / 3 + 4 * margin, height / 10 / 2 + margin * 2);
            path.lineTo(0 + width / 2 + margin, height / 10 / 2 + margin * 2);
            pCanvas.drawPath(path, dashPaint);
            // Leaves the path empty so the next frame starts from nothing.
            path.reset();
        }


    }



    /**
     * Leaves the path, paints and dash effect null; only the two-argument constructor creates the
     * objects that onDraw uses.
     */
    public DashedGraphView(Context context) {
        super(context);


    }

    /**
     * color is a hex string without '#', parsed on every draw.
     */
    public DashedGraphView(Context context, String color) {
        super(context);
        this.color = color;
        path = new Path();
        arcBounds = new RectF();
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dashes of 4 px on, 7 px off, as the dock pattern's.
        dashEffect = new DashPathEffect(new float[]{4f, 7f}, 1f);
    }


}
