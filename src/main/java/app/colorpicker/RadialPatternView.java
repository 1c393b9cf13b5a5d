/*
 * Paints a radial, ring-patterned preview on black in four shades held in colors: a blurred glow
 * disk and a solid core in colors[0], then two passes of 14 concentric rings spaced spacing apart.
 * The constructor fixes the geometry from width and height and builds colors from either
 * colorSuffix or a one-entry preset, and it always ends with four entries. setBrightness rebuilds
 * the four shades and invalidates. onDraw reads colors[0] to colors[3] and recomputes its radii
 * from size on every pass, so no geometry carries over between frames.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;

public final class RadialPatternView extends BaseColorView {

    public final Paint paint;
    public final RectF bounds;
    public final BlurMaskFilter blurFilter;

    public final float unit, centerX, centerY;
    public final float spacing, strokeThin, strokeMid, offset, tickOffset;
    public final float size;
    public String colorSuffix;
    /**
     * These are working values that onDraw overwrites in each pass, so between frames they hold
     * whatever the last pass left.
     */
    public float outerRadius, innerRadius, tickRadius;
    public float angleStep, posX, posY, endX, endY;

    public String[] colors;

    public RadialPatternView(float width, float height, int pos, Context context, String colorSuffix) {
        super(context);
        this.size = width;
        this.colorSuffix = colorSuffix;
        // Example for width 800: unit is 20, centerX 200, spacing 80, strokeThin 10, strokeMid 5,
        // offset 2.5 and tickOffset 30; these feed every radius in onDraw.
        unit = width / 40.0F;
        centerX = width / 4.0F;
        centerY =  (height * 2) / 3;
        spacing = 4 * unit;
        strokeThin = unit / 2;
        strokeMid = unit / 4.0F;
        offset = unit / 8.0F;
        tickOffset = 3 * unit /2;

        // Custom shades are built only when pos is -1 and colorSuffix is non-null; otherwise pos
        // picks a preset, and out-of-range values fall back to the first one.
        if (pos == -1 && colorSuffix != null) {
            this.colors = new String[] {
                DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix),
                DrawSteps.withAlpha(15, new StringBuilder("#"), colorSuffix),
                DrawSteps.withAlpha(10, new StringBuilder("#"), colorSuffix),
                DrawSteps.withAlpha(5, new StringBuilder("#"), colorSuffix)
            };
        } else {
            List<String[]> list = getPossibleColorList();
            int index = (list != null && pos >= 0 && pos < list.size()) ? pos : 0;
            colors = list.get(index);
        }
        // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
        // as above.
        this.colorSuffix = rgbOf(colors[0]);
        // Only colors[0] survives from either branch. Indices 1 to 3 are rebuilt from the RGB at
        // levels 15, 10 and 5, so the array always has the four entries that onDraw indexes.
        colors = new String[] {colors[0], DrawSteps.withAlpha(15, new StringBuilder("#"), this.colorSuffix), DrawSteps.withAlpha(10, new StringBuilder("#"), this.colorSuffix), DrawSteps.withAlpha(5, new StringBuilder("#"), this.colorSuffix)};
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(2.2F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        // The blur radius is two units, 40 px in the example, and it softens the glow disk that
        // onDraw draws first.
        blurFilter = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        // colors[0] takes its alpha directly from HexFormat.toAlphaHex. The other three shades get
        // their alpha from DrawSteps.withScaledAlpha, using brightness and the factors 5, 10 and
        // 15.
        final String hex = HexFormat.toAlphaHex(brightness);
        this.colors = new String[] {
            "#" + hex + colorSuffix,
            DrawSteps.withScaledAlpha(brightness, 5, new StringBuilder("#"), colorSuffix),
            DrawSteps.withScaledAlpha(brightness, 10, new StringBuilder("#"), colorSuffix),
            DrawSteps.withScaledAlpha(brightness, 15, new StringBuilder("#"), colorSuffix)
        };
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {}

    @Override
    public List<String[]> getPossibleColorList() {
        // Each preset holds only its base colour under a shared alpha prefix, and the constructor
        // adds the other three shades.
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#26FF0000" });
        list.add(new String[] { "#26FFCD02" });
        list.add(new String[] { "#260BD318" });
        list.add(new String[] { "#2687CEFA" });
        list.add(new String[] { "#2601FDD7" });
        list.add(new String[] { "#26FF2D55" });
        list.add(new String[] { "#26C86EDF" });
        list.add(new String[] { "#26808000" });
        list.add(new String[] { "#26F0A30A" });
        list.add(new String[] { "#26A04000" });
        list.add(new String[] { "#26CCCCCC" });
        list.add(new String[] { "#2676608A" });
        list.add(new String[] { "#2687794E" });
        list.add(new String[] { "#26D80073" });
        list.add(new String[] { "#266D8764" });
        list.add(new String[] { "#26825A2C" });
        list.add(new String[] { "#264d79ff" });
        list.add(new String[] { "#26ff6600" });
        list.add(new String[] { "#266A00FF" });
        list.add(new String[] { "#261BA1E2" });
        return list;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawColor(Color.BLACK);
        final Paint p = paint;
        p.setMaskFilter(blurFilter);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(colors[0]));
        c.drawCircle(centerX, centerY, size / 10f, p);

        // reset clears the blur filter as well as the style, stroke width and anti-alias, which is
        // why anti-alias is turned back on before the sharp core is drawn.
        p.reset();

        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.parseColor(colors[0]));
        p.setStrokeWidth(strokeMid);
        c.drawCircle(centerX, centerY, size / 20f, p);

        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor(colors[2]));
        p.setStrokeWidth(strokeThin);
        // First pass, example size 800: innerRadius is 100, outerRadius 200 and tickRadius 150.
        // angleStep 18 gives 20 segments per ring.
        innerRadius = size / 8f;
        outerRadius = innerRadius * 2;
        tickRadius = innerRadius * 3 / 2;
        angleStep = 18.0F;

        // Concentric rings of arcs with radial ticks; odd rings are rotated by 9 degrees
        for (int i = 0; i < 14; i++) {
            // Ring i grows by spacing * i, which is 80 px per ring in the example, so later rings
            // reach far beyond the view and are clipped.
            bounds.set(centerX - innerRadius - spacing * i, centerY - innerRadius - spacing * i, centerX + innerRadius + spacing * i, centerY + innerRadius + spacing * i);

            for (int j = 0; j < 360.0F / angleStep; j++) {

                // Each segment is a 10-degree arc from 18j to 18j + 10. Its ticks use the angles
                // 18j and 18j - 8, and 18j - 8 is the end of the previous arc, 18(j-1) + 10. So
                // every arc gets a tick at both ends; for j = 0, -8 matches the end of arc 19 at
                // 352.
                if (i % 2 == 0) {
                    c.drawArc(bounds, angleStep * j, 10, false, p);
                    posX = (float) (DrawSteps.cosOffset(angleStep * j, spacing * i + (innerRadius - offset)) + centerX);
                    posY = (float) (DrawSteps.sinOffset(angleStep * j, spacing * i + (innerRadius - offset)) + centerY);
                    endX = (float) (DrawSteps.cosOffset(angleStep * j, spacing * i + (outerRadius - tickOffset)) + centerX);
                    endY = (float) (DrawSteps.sinOffset(angleStep * j, spacing * i + (outerRadius - tickOffset)) + centerY);
                    c.drawLine(posX, posY, endX, endY, p);
                    posX = (float) (DrawSteps.cosOffset(angleStep * j - 8, spacing * i + (innerRadius - offset)) + centerX);
                    posY = (float) (DrawSteps.sinOffset(angleStep * j - 8, spacing * i + (innerRadius - offset)) + centerY);
                    endX = (float) (DrawSteps.cosOffset(angleStep * j - 8, spacing * i + (outerRadius - tickOffset)) + centerX);
                    endY = (float) (DrawSteps.sinOffset(angleStep * j - 8, spacing * i + (outerRadius - tickOffset)) + centerY);
                } else {
                    // Odd rings shift every angle by 9 degrees, which staggers their segments
                    // against the even rings.
                    c.drawArc(bounds, angleStep * j + 9, 10, false, p);
                    posX = (float) (DrawSteps.cosOffset(angleStep * j + 9, spacing * i + (innerRadius - offset)) + centerX);
                    posY = (float) (DrawSteps.sinOffset(angleStep * j + 9, spacing * i + (innerRadius - offset)) + centerY);
                    endX = (float) (DrawSteps.cosOffset(angleStep * j + 9, spacing * i + (outerRadius - tickOffset)) + centerX);
                    endY = (float) (DrawSteps.sinOffset(angleStep * j + 9, spacing * i + (outerRadius - tickOffset)) + centerY);
                    c.drawLine(posX, posY, endX, endY, p);
                    posX = (float) (DrawSteps.cosOffset(angleStep * j - 8 + 9, spacing * i + (innerRadius - offset)) + centerX);
                    posY = (float) (DrawSteps.sinOffset(angleStep * j - 8 + 9, spacing * i + (innerRadius - offset)) + centerY);
                    endX = (float) (DrawSteps.cosOffset(angleStep * j - 8 + 9, spacing * i + (outerRadius - tickOffset)) + centerX);
                    endY = (float) (DrawSteps.sinOffset(angleStep * j - 8 + 9, spacing * i + (outerRadius - tickOffset)) + centerY);
                }
                // Draws the second tick for both branches from the points the branch just stored.
                c.drawLine(posX, posY, endX, endY, p);
            }
            // The rim lies at outerRadius - tickOffset, where the ticks end (170 px for ring 0 in
            // the example). Only even rings draw it, so only they get closed segments.
            bounds.set(centerX - (outerRadius - tickOffset) - spacing * i, centerY - (outerRadius - tickOffset) - spacing * i, centerX + (outerRadius - tickOffset) + spacing * i, centerY + (outerRadius - tickOffset) + spacing * i);
            angleStep = 18.0F;
            for (int j = 0; j < 360.0F / angleStep; j++) {

                if (i % 2 == 0) {
                    c.drawArc(bounds, angleStep * j, 10, false, p);
                }
            }
        }

        // The second pass uses smaller radii, 53.3, 106.7 and 80 px for size 800, and angleStep 30
        // gives 12 segments of 20 degrees per ring.
        innerRadius = size / 15f;
        outerRadius = innerRadius * 2;
        tickRadius = innerRadius * 3 / 2;

        DrawHelper.setColor(colors[1], p, strokeMid);
        for (int i = 0; i < 14; i++) {

            bounds.set(centerX - innerRadius - spacing * i, centerY - innerRadius - spacing * i, centerX + innerRadius + spacing * i, centerY + innerRadius + spacing * i);
            angleStep = 30.0F;
            for (int j = 0; j < 360.0F / angleStep; j++) {

               c.drawArc(bounds, angleStep * j, 20, false, p);
            }

            angleStep = 30.0F;

            bounds.set(centerX - outerRadius - spacing * i, centerY - outerRadius - spacing * i, centerX + outerRadius + spacing * i, centerY + outerRadius + spacing * i);
            for (int j = 0; j < 360.0F / angleStep; j++) {

                c.drawArc(bounds, angleStep * j, 20, false, p);
                // Ticks at 30j - 10 and 30j - 30 mark the end and start of the previous 20-degree
                // arc. They run from offset inside the inner circle to offset outside the outer
                // one.
                posX = (float) (DrawSteps.cosOffset(angleStep * j - 10, spacing * i + (innerRadius - offset)) + centerX);
                posY = (float) (DrawSteps.sinOffset(angleStep * j - 10, spacing * i + (innerRadius - offset)) + centerY);
                endX = (float) (DrawSteps.cosOffset(angleStep * j - 10, spacing * i + (outerRadius + offset)) + centerX);
                endY = (float) (DrawSteps.sinOffset(angleStep * j - 10, spacing * i + (outerRadius + offset)) + centerY);
                c.drawLine(posX, posY, endX, endY, p);

                posX = (float) (DrawSteps.cosOffset(angleStep * j - 30, spacing * i + (innerRadius - offset)) + centerX);
                posY = (float) (DrawSteps.sinOffset(angleStep * j - 30, spacing * i + (innerRadius - offset)) + centerY);
                endX = (float) (DrawSteps.cosOffset(angleStep * j - 30, spacing * i + (outerRadius + offset)) + centerX);
                endY = (float) (DrawSteps.sinOffset(angleStep * j - 30, spacing * i + (outerRadius + offset)) + centerY);
                c.drawLine(posX, posY, endX, endY, p);
            }

            // Draws a thick band in colors[3], 3 * unit wide, at tickRadius, midway between the
            // two circles.
            p.setColor(Color.parseColor(colors[3]));
            p.setStrokeWidth(unit * 3);

            angleStep = 30.0F;
            bounds.set(centerX - tickRadius - spacing * i, centerY - tickRadius - spacing * i, centerX + tickRadius + spacing * i, centerY + tickRadius + spacing * i);
            for (int j = 0; j < 360.0F / angleStep; j++) {
                c.drawArc(bounds, angleStep * j, 20, false, p);
            }
            // Restores colors[1] and strokeMid so that the thin arcs and ticks of ring i + 1 do
            // not inherit the thick colors[3] settings.
            p.setColor(Color.parseColor(colors[1]));
            p.setStrokeWidth(strokeMid);
        }
    }
}
