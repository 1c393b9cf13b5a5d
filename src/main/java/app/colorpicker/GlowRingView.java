/*
 * Draws a glowing hexagonal target on a black background, in one of a set of preset colours or in
 * a caller-supplied RGB hex, and lets the colour's alpha be changed later. The constructor fixes a
 * three-entry colors array and the size-derived unit and gap. setBrightness rebuilds that array
 * from hexSuffix and invalidates, and onDraw reads it on every pass. onDraw layers blurred and
 * sharp hexagon outlines, black spokes and a small centre, all with one shared Paint. Its mask
 * filter and path effect are cleared by reset between layers, so the order of the steps decides
 * which layers glow.
 */
package app.colorpicker;

import a5.HexagonPathBuilder;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

public final class GlowRingView extends BaseColorView {
    public final float halfHeight;
    public final float halfWidth;
    public final HexagonPathBuilder pathBuilder;
    public final Paint paint;
    public float lineX;
    public float lineY;
    public float lineEndX;
    /**
     * Three colour strings read by onDraw, each of which must parse with Color.parseColor: index 0
     * for the main outlines and centre fill, 1 for the inner filled hexagon, and 2 for the white
     * glow passes.
     */
    public String[] colors;
    /**
     * RGB part that setBrightness combines with a new alpha; in preset mode it is replaced by the
     * preset's own RGB.
     */
    public String hexSuffix;
    public final float unit;
    public final float gap;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;

    public GlowRingView(float width, float height, int colorIndex, Context context, String hexColor) {
        super(context);
        this.hexSuffix = hexColor;
        // Sizes scale with the view: for a width of 350, unit is 10, halfWidth is 175 and gap is
        // 17.5.
        unit = width / 35f;
        halfWidth = width / 2f;
        halfHeight = height / 2f;
        gap = halfWidth / 10f;

        // A colorIndex of -1 with a null hexColor falls to the preset branch, where -1 fails the
        // bounds check and preset 0 is used.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[]{
                    DrawSteps.withAlpha(20, new StringBuilder("#"), hexColor),
                    DrawSteps.withAlpha(5, new StringBuilder("#"), hexColor),
                    DrawSteps.withAlpha(50, new StringBuilder("#"), "FFFFFF")
            };
        } else {
            var colorList = getPossibleColorList();
            // Out-of-range indices fall back to the first preset instead of throwing.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList != null ? colorList.get(0) : new String[]{};
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.hexSuffix = rgbOf(colors[0]);
            // Presets carry only one colour, so the array is widened to three here; without this,
            // onDraw would fail on colors[1] and colors[2].
            colors = new String[]{colors[0], DrawSteps.withAlpha(5, new StringBuilder("#"), this.hexSuffix), DrawSteps.withAlpha(50, new StringBuilder("#"), "FFFFFF")};
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        pathBuilder = new HexagonPathBuilder();

        // Both effects scale with unit, so the corner rounding and the blur radius keep their
        // proportion at any size; they are built once here and reused on every draw.
        cornerEffect = new CornerPathEffect(unit / 2);
        blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Rebuilds all three colours from hexSuffix with an alpha taken from brightness, so the
        // RGB is kept and only transparency changes; invalidate then makes onDraw use the new
        // array.
        StringBuilder first = new StringBuilder("#");
        ArcUtil.appendAlpha(brightness, 30, first);
        colors = new String[]{
                first.append(hexSuffix).toString(),
                DrawSteps.withScaledAlpha(brightness, 45, new StringBuilder("#"), hexSuffix),
                DrawSteps.withAlpha(brightness, new StringBuilder("#"), "FFFFFF")
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a fresh list of 20 one-entry presets on each call, all with the same alpha
        // prefix; valid colorIndex values are 0 to 19.
        var list = new LinkedList<String[]>();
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
    public final void onSelectionCommitted() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setStrokeWidth(unit / 6f);
        paint.setPathEffect(cornerEffect);

        // The outer blurred outline sits at unit + 6*gap, which is 115 for unit 10 and gap 17.5,
        // just outside the filled hexagon of radius 6*gap (105) drawn next.
        float length = unit + gap * 6f;
        pathBuilder.setPolygon(halfWidth, halfHeight, length, 6);

        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(pathBuilder.path, paint);

        // The paint still carries the blur and corner effect from above, so this fill's edge is
        // soft.
        pathBuilder.setPolygon(halfWidth, halfHeight, gap * 6f, 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(pathBuilder.path, paint);

        // reset clears the mask filter and corner path effect, so the rings below start sharp;
        // anti-alias must be set again because reset drops it too.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        // Thirty concentric rings: the radius is 1.8*unit*step plus gap, giving 35.5 at step 1 and
        // 557.5 at step 30 for unit 10 and gap 17.5, and stroke widths grow by unit/20 per step.
        for (int blur = 1; blur <= 30; blur++) {
            length = unit * 90f / 100f * (blur * 2) + gap;
            pathBuilder.setPolygon(halfWidth, halfHeight, length, 6);

            // Only the first seven rings get a blurred white glow pass under them. The paint is
            // then reset and set up again so the sharp stroke that follows has no blur, and from
            // step 8 on that unblurred state simply carries over.
            if (blur < 8) {
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(unit / 12f + unit / 20f * blur);
                paint.setColor(Color.parseColor(colors[2]));
                canvas.drawPath(pathBuilder.path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(unit / 12f + unit / 20f * blur);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));
            }

            // The sharp stroke is wider than the glow pass by unit/24, about 0.42 for unit 10.
            paint.setStrokeWidth(unit / 8f + unit / 20f * blur);
            canvas.drawPath(pathBuilder.path, paint);
        }

        // Black strokes drawn over the finished rings cut six gaps through them.
        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.BLACK);
        // six spokes, 60 degrees apart
        float angle = 0;
        for (int i = 1; i <= 6; i++, angle += 60) {
            lineX = (float) (DrawSteps.cosOffset(angle, 0.0) + halfWidth);
            lineY = (float) (DrawSteps.sinOffset(angle, 0.0) + halfHeight);
            // The end point lies at radius halfHeight + 2*unit, at the same angle as the start.
            lineEndX = (float) DrawSteps.polarX(angle, (halfHeight + 2f * unit), halfWidth);
            float lineEndY = (float) DrawSteps.polarY(angle, (halfHeight + 2f * unit), halfHeight);
            canvas.drawLine(lineX, lineY, lineEndX, lineEndY, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        // The centre hexagon has radius 3*unit/4 + gap (25 for the example sizes) and is filled
        // over the inner spoke ends.
        pathBuilder.setPolygon(halfWidth, halfHeight, 3f * unit / 4f + gap, 6);
        canvas.drawPath(pathBuilder.path, paint);

        paint.setStyle(Paint.Style.FILL);
        pathBuilder.setPolygon(halfWidth, halfHeight, gap / 2f, 6);
        // The blur must be set again here because the paint has had no mask filter since the last
        // reset in the ring loop.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(pathBuilder.path, paint);

        // A second reset drops the blur, so the same gap/2 hexagon path, still held by
        // pathBuilder, is drawn once more without blur through ArcUtil.drawPathInColor.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 2f);
        paint.setStyle(Paint.Style.FILL);
        ArcUtil.drawPathInColor(colors[0], paint, canvas, pathBuilder.path, paint);
    }
}
