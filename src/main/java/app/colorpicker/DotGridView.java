/*
 * Draws a grid of small dots on black, 17 rows by 19 columns, with even columns set lower, and
 * overlays zigzag lines through the dots. colors holds three #AARRGGBB strings: index 1 outlines
 * the dots and index 2 draws the zigzags. The constructor fixes the spacing and dot size from the
 * view size, and setBrightness rebuilds colors and asks for a redraw. Each dot is painted black
 * first and then drawn again with strokePaint, so any line beneath it is covered.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;
import util.ColorUtil;

public final class DotGridView extends BaseColorView {

    /**
     * These are the two styles a dot's second circle can take; onDraw picks one for each dot.
     */
    public final Paint.Style[] styles;
    public final Paint fillPaint;
    public final float spacingX;
    public final float spacingY;
    public final float height;
    public String colorSuffix;
    public final float dotRadius;
    public final Path path;
    /**
     * xs and ys are scratch arrays that hold the four corners of the current zigzag.
     */
    public final float[] xs;
    public final float[] ys;
    public final Paint strokePaint;
    public String[] colors;

    /**
     * dotRadius is width / 35, and the grid steps are width / 20 across and height / 16 down; for
     * 700 by 1600 these are 20, 35 and 100. A color of -1 with a non-null suffix selects the
     * custom colour; otherwise an index outside the list falls back to the first preset.
     */
    public DotGridView(Context context, float width, float height, int color, String colorSuffix, boolean strongAlpha) {
        super(context);
        this.xs = new float[4];
        this.ys = new float[4];
        this.colorSuffix = colorSuffix;
        this.height = height;
        this.dotRadius = width / 35.0f;
        this.spacingX = width / 20.0f;
        this.spacingY = height / 16.0f;
        // The strong-alpha branch uses fixed alpha prefixes. The other branch builds three shades
        // from 35, 25 and 20 through DrawSteps.withAlpha.
        if(color == -1 && colorSuffix != null) {
            if(strongAlpha) {
                this.colors = new String[] {ColorUtil.concat("#80", colorSuffix), ColorUtil.concat("#59", colorSuffix), ColorUtil.concat("#4D", colorSuffix)};
            }
            else {
                this.colors = new String[] {DrawSteps.withAlpha(35, new StringBuilder("#"), colorSuffix), DrawSteps.withAlpha(25, new StringBuilder("#"), colorSuffix), DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix)};
            }
        }
        else {
            List<String[]> list = this.getPossibleColorList();
            if(list == null || color < 0 || color >= list.size()) {
                this.colors = list.get(0);
            }
            else {
                this.colors = list.get(color);
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.colorSuffix = rgbOf(colors[0]);
            this.colors = new String[] {this.colors[0], DrawSteps.withAlpha(25, new StringBuilder("#"), this.colorSuffix), DrawSteps.withAlpha(20, new StringBuilder("#"), this.colorSuffix)};
        }

        this.path = new Path();
        this.fillPaint = new Paint(1);
        this.fillPaint.setColor(Color.BLACK);
        this.strokePaint = DrawSteps.newPaintAfterStyle(this.fillPaint, Paint.Style.FILL, 1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.2f);
        // colors[0] is only the starting colour; onDraw switches strokePaint to colors[1] before
        // drawing.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.styles = new Paint.Style[] {Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public int getDefaultBrightness() {
        // This equals the alpha 35 of the first shade in the non-strong custom branch.
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-string presets, all with the #26 alpha prefix; the constructor turns the
        // chosen one into three shades.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#26FFCD02"});
        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});
        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#26808000"});
        list.add(new String[] {"#26F0A30A"});
        list.add(new String[] {"#26A04000"});
        list.add(new String[] {"#26CCCCCC"});
        list.add(new String[] {"#2676608A"});
        list.add(new String[] {"#2687794E"});
        list.add(new String[] {"#26D80073"});
        list.add(new String[] {"#266D8764"});
        list.add(new String[] {"#26825A2C"});
        list.add(new String[] {"#264d79ff"});
        list.add(new String[] {"#26ff6600"});
        list.add(new String[] {"#266A00FF"});
        list.add(new String[] {"#261BA1E2"});
        return list;
    }

    /**
     * Rebuilds all three shades from the chosen brightness, offset by 0, 10 and 15 through DrawSteps.withScaledAlpha.
     * It assumes colorSuffix is not null.
     */
    @Override
    public final void setBrightness(int brightness) {
        String[] shades = new String[3];
        shades[0] = "#" + HexFormat.toAlphaHex(brightness) + this.colorSuffix;
        shades[1] = DrawSteps.withScaledAlpha(brightness, 10, new StringBuilder("#"), this.colorSuffix);
        shades[2] = DrawSteps.withScaledAlpha(brightness, 15, new StringBuilder("#"), this.colorSuffix);
        this.colors = shades;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        float y1;
        Paint paint = this.strokePaint;
        float radius = this.dotRadius;
        // The default stroke for dot outlines is dotRadius / 8 wide in colors[1]; the zigzag
        // branch changes both and restores them before the dots of the same step.
        paint.setStrokeWidth(radius / 8.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        // Rows run from 0 to 16 and columns from 0 to 18, inclusive. With height 1600, an
        // even-column dot in row i sits at y = 131.7 + 100i (1600 / 13 + 8.64) and an odd-column
        // dot at y = 80 + 100i (1600 / 20).
        for(int i = 0; i <= 16; ++i) {
            float row = ((float)i);
            float viewHeight = this.height;
            // Dots in even columns sit lower than those in odd columns
            float y = viewHeight / 13.0f + viewHeight * 0.54f / 100.0f + this.spacingY * row;
            for(int j = 0; j <= 18; ++j) {
                float column = ((float)j);
                // Zigzags start only at even rows below 15 and at even columns, before this step's
                // dot is drawn. Each runs through the odd-column dot of column j - 1 in row i - 1,
                // the even-column dot of column j in row i, the odd-column dot of column j + 1 in
                // row i, and the even-column dot of column j + 2 in row i + 1, with the
                // even-column y values cut to whole pixels. At i = 0 and j = 0 the first point
                // lies at x 0, above the top edge.
                if(i % 2 == 0 && j % 2 == 0 && i < 15) {
                    // Zigzag line linking dots of the neighbouring rows
                    this.strokePaint.setColor(Color.parseColor(this.colors[2]));
                    this.strokePaint.setStrokeWidth(radius / 7.0f);
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    float[] xPoints = this.xs;
                    xPoints[0] = this.spacingX + column * this.spacingX;
                    xPoints[1] = this.spacingX + ((float)(j - 1)) * this.spacingX;
                    xPoints[2] = this.spacingX + ((float)(j + 1)) * this.spacingX;
                    xPoints[3] = this.spacingX + ((float)(j + 2)) * this.spacingX;
                    float[] yPoints = this.ys;
                    yPoints[0] = viewHeight / 20.0f + this.spacingY * row;
                    yPoints[1] = (int) y;
                    yPoints[2] = viewHeight / 20.0f + ((float)(i - 1)) * this.spacingY;
                    yPoints[3] = (((int)(viewHeight / 13.0f + viewHeight * 0.54f / 100.0f + ((float)(i + 1)) * this.spacingY)));
                    this.path.reset();
                    float[] pathXs = this.xs;
                    this.path.moveTo(pathXs[1], this.ys[2]);
                    Path zigzag = this.path;
                    float[] pathYs = this.ys;
                    float x1 = pathXs[0];
                    zigzag.lineTo(x1, pathYs[1]);
                    this.path.lineTo(pathXs[2], pathYs[0]);
                    this.path.lineTo(pathXs[3], pathYs[3]);
                    canvas.drawPath(this.path, this.strokePaint);
                    // This restores the outline width and colour, since the dots drawn next share
                    // strokePaint.
                    this.strokePaint.setStrokeWidth(radius / 8.0f);
                    this.strokePaint.setColor(Color.parseColor(this.colors[1]));
                }
                // The value from HexFormat.randomInt(2) indexes styles, so it must be 0 or 1; it
                // sets whether this dot's second circle is stroked or filled.
                this.strokePaint.setStyle(this.styles[HexFormat.randomInt(2)]);
                // Each dot is a black fill of radius dotRadius / 3 followed by the styled
                // strokePaint circle; the black fill hides any zigzag segment inside the dot.
                if(j % 2 == 0) {
                    y1 = y;
                    canvas.drawCircle(this.spacingX + column * this.spacingX, y1, radius / 3.0f, this.fillPaint);
                    canvas.drawCircle(this.spacingX + column * this.spacingX, y1, radius / 3.0f, this.strokePaint);
                }
                else {
                    canvas.drawCircle(this.spacingX + column * this.spacingX, this.spacingY * row + viewHeight / 20.0f, radius / 3.0f, this.fillPaint);
                    canvas.drawCircle(this.spacingX + column * this.spacingX, this.spacingY * row + viewHeight / 20.0f, radius / 3.0f, this.strokePaint);
                }
                // Row 0 adds one more circle at 1.7% of the height for each even column, with no
                // black fill beneath it; at height 1600 that is y 27.2.
                if(i == 0 && j % 2 == 0) {
                    canvas.drawCircle(this.spacingX + column * this.spacingX, viewHeight * 1.7f / 100.0f, radius / 3.0f, this.strokePaint);
                }
            }
        }
    }
}
