/*
 * Draws a radial burst on black: a blurred glow disc, an inner disc that is first blacked out and
 * then tinted, and a fan of 360 spokes and bent strokes around it, all in four shades of one
 * color. The constructor fixes the center and radius from its two sizes and fills the four-slot
 * colors array. onDraw reads colors by slot, and it also advances the angle field, so each redraw
 * starts the fan at a different rotation. setBrightness rebuilds all four shades from colorSuffix
 * and invalidates the view.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

public final class RadialSpinnerView extends BaseColorView {
    /**
     * Four shades by slot: 1 for the glow, 2 for the inner-disc tint, 3 for the spokes and
     * strokes; slot 0 is only loaded into the paint before slot 1 replaces it.
     */
    public String[] colors;
    public final float unit;
    public final Path path;
    public final Paint paint;
    /**
     * Kept across draws and never wrapped: each onDraw adds 1 and then 5 for each of the 360
     * passes, 1801 in all.
     */
    public float angle;
    public final float circleRadius;
    public final float centerX;
    public final float centerY;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public String colorSuffix;

    /**
     * viewSize sets the unit, the horizontal center and the radius, and viewSize2 sets only the
     * vertical center: 300 and 600 give unit about 8.57, center (150, 300) and circleRadius 50.
     */
    public RadialSpinnerView(float viewSize, float viewSize2, int colorIndex, Context context, String colorSuffix) {
        super(context);
        unit = viewSize / 35.0F;
        centerX = viewSize / 2.0F;
        centerY = viewSize2 / 2.0F;
        circleRadius = centerX / 3.0F;
        this.colorSuffix = colorSuffix;
        if (colorIndex == -1 && colorSuffix != null) {
            colors = new String[]{DrawSteps.withAlpha(30, new StringBuilder("#"), colorSuffix), DrawSteps.withAlpha(40, new StringBuilder("#"), colorSuffix),
                    DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix), DrawSteps.withAlpha(10, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.colorSuffix = rgbOf(colors[0]);
            // Preset rows hold a single string, so only slot 0 comes from the preset itself.
            colors = new String[]{colors[0], DrawSteps.withAlpha(40, new StringBuilder("#"), this.colorSuffix), DrawSteps.withAlpha(20, new StringBuilder("#"), this.colorSuffix), DrawSteps.withAlpha(10, new StringBuilder("#"), this.colorSuffix)};
        }
        path = new Path();
        paint = new Paint(1);
        paint.setStrokeWidth(2.2F);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The blur spreads twice the unit, about 17 pixels for a 300-wide view.
        blurFilter = new BlurMaskFilter(2.0F * unit, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(4.0F * unit);
    }

    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6.0F);
        // The mask filter applies only to the glow circle, because paint.reset() right after that
        // circle clears it along with every other setting.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[1]));
        // The glow reaches 1.25 times circleRadius, 62.5 pixels when the radius is 50, so a
        // blurred ring shows around the inner disc.
        canvas.drawCircle(centerX, centerY, circleRadius * 5.0F / 4.0F, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6.0F);
        // Opaque black hides the glow before the colors[2] overlay.
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 8.0F);
        paint.setPathEffect(cornerEffect);
        paint.setColor(Color.parseColor(colors[3]));

        // Nothing in this method schedules another frame, so the rotation moves on only when the
        // view is redrawn for some other reason.
        angle = angle + 1.0F;

        // Each pass draws one spoke and one bent stroke, then advances the angle.
        for (int i = 1; i <= 360; i++) {
            // Spoke from the disc edge at angle out to 2.5 radii, bent back by 31.
            canvas.drawLine(
                    (float) (DrawSteps.cosOffset(angle, circleRadius) + centerX),
                    (float) (DrawSteps.sinOffset(angle, circleRadius) + centerY),
                    (float) (DrawSteps.cosOffset(angle - 31.0F, circleRadius * 5.0F / 2.0F) + centerX),
                    (float) (DrawSteps.sinOffset(angle - 31.0F, circleRadius * 5.0F / 2.0F) + centerY),
                    paint);

            float radialX = (float) (DrawSteps.cosOffset(angle, circleRadius) + centerX);
            float radialY = (float) (DrawSteps.sinOffset(angle, circleRadius) + centerY);
            // The second stroke runs from the disc edge to 4 radii at angle + 23, then to 6 radii
            // at angle - 37; the path is left open, and cornerEffect rounds its bend.
            float radialX2 = (float) (DrawSteps.cosOffset(angle + 23.0F, circleRadius * 4.0F) + centerX);
            float radialY2 = (float) (DrawSteps.sinOffset(angle + 23.0F, circleRadius * 4.0F) + centerY);
            float radialX3 = (float) (DrawSteps.cosOffset(angle - 37.0F, circleRadius * 6.0F) + centerX);
            float radialY3 = (float) (DrawSteps.sinOffset(angle - 37.0F, circleRadius * 6.0F) + centerY);

            Path path = this.path;
            path.reset();
            path.moveTo(radialX, radialY);
            path.lineTo(radialX2, radialY2);
            path.lineTo(radialX3, radialY3);
            canvas.drawPath(path, paint);

            angle = angle + 5.0F;
        }

        // Leaves the paint with only anti-aliasing set, since the next onDraw sets the style,
        // width, color and filters again from the start.
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public final void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // Slot 0 gets its alpha from ArcUtil.appendAlpha with the brightness and 10; slots 2 and 3
        // pass 20 and 30 to withScaledAlpha.
        ArcUtil.appendAlpha(brightness, 10, builder);
        // Slot 1 is withAlpha(brightness), so at the default brightness of 40 it repeats the
        // constructor's slot-1 shade.
        colors = new String[]{builder.append(colorSuffix).toString(), DrawSteps.withAlpha(brightness, new StringBuilder("#"), colorSuffix),
                DrawSteps.withScaledAlpha(brightness, 20, new StringBuilder("#"), colorSuffix), DrawSteps.withScaledAlpha(brightness, 30, new StringBuilder("#"), colorSuffix)};

        invalidate();
    }
}
