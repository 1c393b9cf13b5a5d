/*
 * Draws a dial-style scene in one chosen color: a hexagon grid background, black bars with tick
 * rows, a notched dial with dots and segments, and several small ring gauges, all scaled from the
 * size and height given to the constructor. The constructor picks the color string either from the
 * given str or from the preset list of getPossibleColorList. setBrightness later replaces it with
 * one built from HexFormat and the stored suffix, then requests a redraw. onDraw paints every
 * layer with one shared Paint and Path and calls drawDottedRing, drawRingGauge, drawMeter and
 * drawRadialLines in that order. The helpers overwrite shared geometry fields and paint state, so
 * later steps depend on what earlier ones leave behind.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.view.menu.OutlineHelper;
import format.HexFormat;
import util.ColorUtil;

/**
 * Implements the BaseColorView hooks setBrightness, getDefaultBrightness, getPossibleColorList and
 * onSelectionCommitted; all drawing state lives in public fields shared by the draw helpers.
 */
public final class ArcGlowView extends BaseColorView {
    /**
     * Text placed after the '#' and the HexFormat part in setBrightness, so together they must
     * form a string Color.parseColor accepts.
     */
    public String suffix;

    /**
     * The hexagon rows, the glow band at mid-height, the lower tick row and drawMeter's centerY
     * scale from this height, while the rest scales from size.
     */
    public final int height;
    /**
     * Blur for the black band across mid-height; its radius is 6% of the height, e.g. 96 for a
     * height of 1600.
     */
    public final BlurMaskFilter glowFilter;
    public final BlurMaskFilter shadowFilter;
    /**
     * Reused for every shape: each shape resets it first, except the hexagon grid, which gathers
     * all cells before a single drawPath.
     */
    public final Path path;
    /**
     * Shared by every step, so style, width, color and mask filter carry over from one step to the
     * next; paint.reset() also clears anti-aliasing, which is why it is turned back on after each
     * reset.
     */
    public final Paint paint;
    /**
     * One-element arrays; only colors[0] is read, and onDraw parses it with Color.parseColor on
     * every frame, so a malformed string throws IllegalArgumentException while drawing.
     */
    public String[] colors;
    /**
     * Base line width, size / 45 in integer division (20 for size 900, 0 for any size under 45);
     * other widths are fractions of it.
     */
    public final int strokeSize;
    /**
     * Horizontal extent: lines span 0 to size, and almost every radius and center is a percentage
     * of it.
     */
    public int size;
    /**
     * Horizontal and vertical spacing of the hexagon grid, derived in onDraw from the cell radius.
     */
    public float stepX;
    public float stepY;
    public Double angleStep;
    public float unit;
    /**
     * Scratch coordinates reused by each loop that places points; none keeps a meaning from one
     * step to the next.
     */
    public float pointX;
    public float pointY;
    public float pointX2;
    public float pointY2;
    public float pointX3;
    public float radiusSmall;
    public float innerRadius;
    public float midRadius;
    /**
     * Center of whichever element is being drawn; every helper assigns both before drawing, so
     * nothing has to restore them.
     */
    public float centerX;
    public float centerY;
    public float outerRadius;
    public float tickSize;
    public float barHeight;
    public int tickStep;
    public float dotSize;
    public float ringRadius;
    public float thinRadius;
    public float centerDotRadius;
    public float arcRadius;
    public float dialRadius;

    /**
     * With colorPosition -1 and a non-null str, the color is built from str: with the "#4D" prefix
     * in daily mode, through OutlineHelper.joinNumber otherwise. Any other position takes the
     * preset at that index and falls back to index 0 when out of range, for example -1 with a null
     * str, or 21 and above.
     */
    public ArcGlowView(Context context, int parentSize, int displayHeight, int colorPosition, String str, boolean isDailyMode) {
        super(context);
        this.suffix = str;
        if (colorPosition == -1 && str != null) {
            if (isDailyMode) {
                colors = new String[]{ColorUtil.concat("#4D", str)};
            } else {
                colors = new String[]{OutlineHelper.joinNumber(10, new StringBuilder("#"), str)};
            }
        } else {
            // getPossibleColorList builds a fresh 21-entry list on each call, so valid positions
            // are 0 to 20.
            List<String[]> colorPaletteArray = getPossibleColorList();
            if (colorPaletteArray == null || colorPosition < 0 || colorPosition >= colorPaletteArray.size()) {
                colors = colorPaletteArray.get(0);
            } else {
                colors = colorPaletteArray.get(colorPosition);
            }
            // setBrightness builds on the preset's own RGB.
            this.suffix = rgbOf(colors[0]);
        }

        this.size = parentSize;
        this.strokeSize = size / 45;
        path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new Paint(1);


        this.size = parentSize;
        this.height = displayHeight;
        // For example, size 900 gives 303.3. The draw helpers later overwrite innerRadius, so
        // onDraw sets it again before the dial.
        innerRadius = size * 337 / 1000f;
        glowFilter = new BlurMaskFilter(displayHeight * 6 / 100f, BlurMaskFilter.Blur.NORMAL);
        // Reads innerRadius from the line above; built before it, the filter would take half of
        // the field's default 0.
        shadowFilter = new BlurMaskFilter(innerRadius / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int colorIndex) {
        colors = new String[]{"#" + HexFormat.toAlphaHex(colorIndex) + suffix};
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {

    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorArray = new LinkedList<>();
        colorArray.add(new String[]{"#30FFCD02"});
        colorArray.add(new String[]{"#30FF0000"});
        colorArray.add(new String[]{"#300BD318"});
        colorArray.add(new String[]{"#3087CEFA"});
        colorArray.add(new String[]{"#3001FDD7"});
        colorArray.add(new String[]{"#30b3ffb3"});
        colorArray.add(new String[]{"#30C86EDF"});
        colorArray.add(new String[]{"#30808000"});
        colorArray.add(new String[]{"#30F0A30A"});
        colorArray.add(new String[]{"#30A04000"});
        colorArray.add(new String[]{"#30CCCCCC"});
        colorArray.add(new String[]{"#3076608A"});
        colorArray.add(new String[]{"#3087794E"});
        colorArray.add(new String[]{"#30D80073"});
        colorArray.add(new String[]{"#306D8764"});
        colorArray.add(new String[]{"#30825A2C"});
        colorArray.add(new String[]{"#304d79ff"});
        colorArray.add(new String[]{"#30ff6600"});
        colorArray.add(new String[]{"#306A00FF"});
        colorArray.add(new String[]{"#301BA1E2"});

        colorArray.add(new String[]{"#80ccff"});

        return colorArray;
    }

    /**
     * Draws a small segmented ring centered at 24% and 86% of size: four ring segments, a
     * 270-degree band, five small squares and a blurred disc, then resets the paint. It rewrites
     * ringRadius, innerRadius, midRadius, thinRadius, dotSize and the center.
     */
    public final void drawDottedRing(Canvas canvas) {

        ringRadius = size * 10 / 100f;
        innerRadius = size * 8 / 100f;
        midRadius = size * 7 / 100f;
        thinRadius = size * 6 / 100f;
        dotSize = size * 2 / 100f;
        centerX = size * 24 / 100f;
        centerY = size * 86 / 100f;

        paint.setStyle(Paint.Style.FILL);
        // Angles 4, 94, 184 and 274 (Canvas angles run clockwise from the positive x axis): each
        // segment runs 85 degrees on the 10% radius, then back 84 degrees on the 8% radius to end
        // at i + 1. The unequal sweeps leave a small gap between segments.
        for (int i = 4; i < 360; i += 90) {

            path.reset();
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, i, 85, false);
            path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, i + 85, -84, false);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        // A band between 7% and 6%: out along the larger arc from 270 through 0 and 90 to 180,
        // then back along the smaller one, leaving the upper-left quarter open.
        path.arcTo(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, 270, 270, false);
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);

        // The same shapes again with STROKE, so each filled piece also gets an outline at the
        // width the paint currently has.
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 4; i < 360; i += 90) {

            path.reset();
            path.arcTo(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius, i, 85, false);
            path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, i + 85, -84, false);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.arcTo(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, 270, 270, false);
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 180, -270, false);
        path.close();
        canvas.drawPath(path, paint);


        paint.setStyle(Paint.Style.FILL);
        // Four squares at 45, 135, 225 and 315 degrees, dotSize (2% of size) from the center, each
        // with side 2 * dotSize / 3, plus one more on the center itself.
        for (int i = 45; i < 405; i += 90) {
            pointX = (float) LayoutUtil.polarX(i * Math.PI / 180, dotSize, centerX);
            pointY = (float) LayoutUtil.polarY(i * Math.PI / 180, dotSize, centerY);
            canvas.drawRect(pointX - dotSize / 3, pointY - dotSize / 3, pointX + dotSize / 3, pointY + dotSize / 3, paint);
        }
        canvas.drawRect(centerX - dotSize / 3, centerY - dotSize / 3, centerX + dotSize / 3, centerY + dotSize / 3, paint);

        // The shadow filter softens a disc of radius thinRadius drawn 10% of size below the
        // center; the reset that follows removes the filter so later shapes stay sharp.
        paint.setMaskFilter(shadowFilter);
        canvas.drawCircle(centerX, centerY + size * 10 / 100f, thinRadius, paint);

        // Leaves the paint anti-aliased, in colors[0], filled and thin; onDraw sets STROKE and its
        // own width right after this call.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeSize / 8f);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws concentric circles and a wide arc around (83%, 115%) of size; for size 900 and
     * strokeSize 20 the radii are 63, about 47.3, 31, 22, 17 and 9. It starts from the STROKE
     * style that onDraw sets before calling it and leaves the style at FILL.
     */
    public final void drawRingGauge(Canvas canvas) {

        centerX = size * 83 / 100f;
        centerY = size * 115 / 100f;
        ringRadius = size * 7 / 100f;
        innerRadius = size * 6 / 100f - strokeSize / 3f;
        midRadius = size * 4 / 100f - strokeSize / 4f;
        thinRadius = size * 3 / 100f - strokeSize / 4f;
        dotSize = size * 2 / 100f - strokeSize / 20f;
        centerDotRadius = size / 100f;

        paint.setStrokeWidth(strokeSize / 2f);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        paint.setStrokeWidth(strokeSize / 6f);
        // Bounding box of radius 2 * ringRadius minus strokeSize / 3, about 119.3 for size 900, so
        // this arc lies outside both rings; it starts at -5 degrees and sweeps clockwise past the
        // bottom to 245.
        canvas.drawArc(centerX - 2 * ringRadius + strokeSize / 3f, centerY - 2 * ringRadius + strokeSize / 3f, centerX + 2 * ringRadius - strokeSize / 3f, centerY + 2 * ringRadius - strokeSize / 3f, -5, 250, false, paint);

        paint.setStrokeWidth(strokeSize / 7f);
        canvas.drawCircle(centerX, centerY, midRadius, paint);
        canvas.drawCircle(centerX, centerY, thinRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        canvas.drawCircle(centerX, centerY, dotSize, paint);
        canvas.drawCircle(centerX, centerY, centerDotRadius, paint);
    }

    /**
     * Draws a ringed dot at 40% of size across and 84% of height down, then a stroked line to its
     * right. The line starts thinRadius right of the center, but thinRadius is not set here. It
     * holds what drawRingGauge just left, 3% of size minus strokeSize / 4, which equals this
     * innerRadius. The line therefore begins at the dot's edge only while onDraw calls
     * drawRingGauge first.
     */
    public final void drawMeter(Canvas canvas) {

        ringRadius = size * 4 / 100f - strokeSize / 4f;
        innerRadius = size * 3 / 100f - strokeSize / 4f;

        centerX = size * 40 / 100f;
        centerY = height * 84 / 100f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeSize / 3f);
        canvas.drawCircle(centerX, centerY, ringRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(centerX + thinRadius, centerY);
        // The first stop is 10% of size in from the right edge; the PathHelper.lineToOffset calls
        // add the remaining segments from size-scaled values.
        path.lineTo(size - size * 10 / 100f, centerY);
        PathHelper.lineToOffset(size * 5, 100f, centerY, path, size - size * 5 / 100f);
        PathHelper.lineToOffset(size * 10, 100f, centerY, path, size - size * 5 / 100f);
        PathHelper.lineToOffset(size * 15, 100f, centerY, path, size - size * 10 / 100f);

        canvas.drawPath(path, paint);
    }

    /**
     * Draws 120 spokes, one every 3 degrees, around (24%, 96%) of size, each as two short radial
     * dashes: 12% in to 9% and 18% in to 14%, i.e. 108 to 81 and 162 to 126 for size 900. Points
     * come from LayoutUtil.polarX/polarY given the angle in radians, the radius and the center.
     */
    public final void drawRadialLines(Canvas canvas) {

        ringRadius = size * 12 / 100f;
        innerRadius = size * 9 / 100f;
        midRadius = size * 18 / 100f;
        thinRadius = size * 14 / 100f;
        centerX = size * 24 / 100f;
        centerY = size * 96 / 100f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeSize / 6f);

        for (int i = 0; i < 360; i += 3) {

            path.reset();
            pointX = (float) LayoutUtil.polarX(i * Math.PI / 180, ringRadius, centerX);
            pointY = (float) LayoutUtil.polarY(i * Math.PI / 180, ringRadius, centerY);
            pointX2 = (float) LayoutUtil.polarX(i * Math.PI / 180, innerRadius, centerX);
            pointY2 = (float) LayoutUtil.polarY(i * Math.PI / 180, innerRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(pointX2, pointY2);
            canvas.drawPath(path, paint);

            path.reset();
            pointX = (float) LayoutUtil.polarX(i * Math.PI / 180, midRadius, centerX);
            pointY = (float) LayoutUtil.polarY(i * Math.PI / 180, midRadius, centerY);
            pointX2 = (float) LayoutUtil.polarX(i * Math.PI / 180, thinRadius, centerX);
            pointY2 = (float) LayoutUtil.polarY(i * Math.PI / 180, thinRadius, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(pointX2, pointY2);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // The grid unit is 1/60 of size; for size 900 it is 15, which gives pointX 60, a hexagon
        // radius (radiusSmall) of 30 and a 60-degree angleStep.
        this.unit = size / 60f;
        paint.setStrokeWidth(5f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        pointX = unit * 4;
        pointY = pointX;
        radiusSmall = 2 * unit;
        angleStep = 2 * Math.PI / 6;
        // The vertices at 60 and 120 degrees differ in x by one radius (75 - 45 = 30 for size
        // 900), so stepX equals radiusSmall; stepY is the vertical offset from pointY2 to the
        // 60-degree vertex.
        pointX2 = (float) (pointX + radiusSmall * Math.cos(angleStep * 1));
        pointX3 = (float) (pointX + radiusSmall * Math.cos(angleStep * 2));
        pointY2 = (float) LayoutUtil.polarY(0, radiusSmall, pointY);
        float pointY3 = (float) (pointY + radiusSmall * Math.sin(angleStep * 1));
        stepX = pointX2 - pointX3;
        stepY = pointY3 - pointY2;

        // hexagon grid background: even columns
        for (float rowX = 0; rowX < size + unit * 6; rowX = rowX + (radiusSmall * 2) + stepX) {

            // Columns step by 2 * radiusSmall + stepX (90 for size 900) and run to size plus 6
            // units so cells reach past the right edge; rows step by 2 * stepY down to height.
            for (float colY = 0; colY < height; colY = colY + stepY * 2) {

                // Six vertices at multiples of angleStep, returning to the 0-degree vertex to
                // close the hexagon; every cell goes into the one path stroked after both loops.
                path.moveTo((float) LayoutUtil.polarX(0, radiusSmall, rowX), (float) LayoutUtil.polarY(0, radiusSmall, colY));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 1)), (float) (colY + radiusSmall * Math.sin(angleStep * 1)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 2)), (float) (colY + radiusSmall * Math.sin(angleStep * 2)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 3)), (float) (colY + radiusSmall * Math.sin(angleStep * 3)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 4)), (float) (colY + radiusSmall * Math.sin(angleStep * 4)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 5)), (float) (colY + radiusSmall * Math.sin(angleStep * 5)));
                path.lineTo((float) LayoutUtil.polarX(0, radiusSmall, rowX), (float) LayoutUtil.polarY(0, radiusSmall, colY));
            }
        }
        // odd columns, shifted by half a cell
        for (float rowX = stepX / 2 + radiusSmall; rowX < size + unit * 6; rowX = rowX + (radiusSmall * 2) + stepX) {

            // Odd columns start stepX / 2 + radiusSmall across (45 for size 900, half the column
            // step) and stepY down, so their cells sit between the even-column cells.
            for (float colY = stepY; colY < height; colY = colY + stepY * 2) {

                path.moveTo((float) LayoutUtil.polarX(0, radiusSmall, rowX), (float) LayoutUtil.polarY(0, radiusSmall, colY));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 1)), (float) (colY + radiusSmall * Math.sin(angleStep * 1)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 2)), (float) (colY + radiusSmall * Math.sin(angleStep * 2)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 3)), (float) (colY + radiusSmall * Math.sin(angleStep * 3)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 4)), (float) (colY + radiusSmall * Math.sin(angleStep * 4)));
                path.lineTo((float) (rowX + radiusSmall * Math.cos(angleStep * 5)), (float) (colY + radiusSmall * Math.sin(angleStep * 5)));
                path.lineTo((float) LayoutUtil.polarX(0, radiusSmall, rowX), (float) LayoutUtil.polarY(0, radiusSmall, colY));
            }
        }

        canvas.drawPath(path, paint);
        // A wide black line, blurred by glowFilter, dims the grid in a soft band across
        // mid-height; its width is 10 * strokeSize, 200 for size 900.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeSize * 10);
        paint.setMaskFilter(glowFilter);
        canvas.drawLine(0, height / 2f, size, height / 2f, paint);

        // Clears the glow filter so the bars and the dial are drawn sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10 * strokeSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeSize / 3f);
        // Integer division gives 1.8% of the width, e.g. 16 for size 900. The tick loops below
        // advance by this value, so it is at least 1 for a size under 56.
        this.tickStep = Math.max(1, size * 18 / 1000);
        // Bar height is 11% of size, 99 for size 900.
        this.barHeight = 11 * size / 100f;

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Black filled top bar with cut lower corners: the left one runs from (0, barHeight / 2)
        // to (barHeight / 2, barHeight), and OutlineHelper.lineToTwice gets the right-side points
        // (size, barHeight / 2) and (size, 0).
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, barHeight / 2f);
        path.lineTo(barHeight / 2f, barHeight);
        path.lineTo(size - barHeight / 2f, barHeight);
        OutlineHelper.lineToTwice(path, size, barHeight / 2f, size, 0);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(0, barHeight);
        path.lineTo(size, barHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeSize / 4f);

        // Ticks every tickStep pixels from x = 0 up to size, in black, so over the colored grid
        // they show as breaks in it.
        for (int i = 0; i <= size; i += tickStep) {

            path.reset();
            path.moveTo(i, barHeight);
            PathHelper.lineToScaled(barHeight, 126f, 100f, path, i);
            canvas.drawPath(path, paint);
        }

        // The lower row has no filled bar: a line at height - barHeight, then ticks whose far end
        // comes from OutlineHelper.subtractScaled.
        path.reset();
        path.moveTo(0, height - barHeight);
        path.lineTo(size, height - barHeight);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeSize / 4f);

        for (int i = 0; i <= size; i += tickStep) {

            path.reset();
            path.moveTo(i, height - barHeight);
            path.lineTo(i, OutlineHelper.subtractScaled(barHeight, 126f, 100f, height));
            canvas.drawPath(path, paint);
        }

        paint.setColor(Color.parseColor(colors[0]));

        // Dial radii for size 900: radiusSmall 288, midRadius 360, thinRadius 369 and dotSize
        // 373.5 around (450, 243); dialRadius is 91% of radiusSmall (262.08) and arcRadius is 82%
        // (236.16).
        radiusSmall = size * 32 / 100f;
        midRadius = size * 40 / 100f;
        thinRadius = size * 41 / 100f;

        dotSize = size * 415 / 1000f;
        centerX = size / 2f;
        centerY = size * 27 / 100f;
        dialRadius = 91f * radiusSmall / 100f;
        // The draw helpers overwrite innerRadius, so the dial's own radius is set again for the tick
        // dots and the dial outline, the same on every frame.
        innerRadius = size * 337 / 1000f;
        // Tick dot radius is 1% of innerRadius, about 3.03 for size 900.
        tickSize = innerRadius * 1f / 100f;
        arcRadius = radiusSmall * 82f / 100f;

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeSize / 8f);

        // Notched dial rim: a 190-degree arc on radiusSmall from -30 to 160, then back along
        // innerRadius in four reverse arcs (160 to 130, 116 to 64, 50 to 22, 8 to -19). Short
        // straight runs join them, through points the ColorUtil and OutlineHelper helpers scale
        // from the radii; close() returns to the first arc's start.
        path.reset();
        path.addArc(centerX - radiusSmall, centerY - radiusSmall, centerX + radiusSmall, centerY + radiusSmall, -30, 190);
        path.lineTo(OutlineHelper.subtractScaled(innerRadius, 95f, 100f, centerX), barHeight + centerY);
        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 160, -30, false);
        path.lineTo(OutlineHelper.subtractScaled(radiusSmall, 68f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 92f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(radiusSmall, 56f, 100f, centerX), centerY + radiusSmall);
        path.lineTo(OutlineHelper.subtractScaled(radiusSmall, 47f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 95f, 100f, centerY));
        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 116, -52, false);
        path.lineTo(ColorUtil.addScaled(radiusSmall, 56f, 100f, centerX), centerY + radiusSmall);
        path.lineTo(ColorUtil.addScaled(radiusSmall, 68f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 92f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(radiusSmall, 68f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 80f, 100f, centerY));
        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 50, -28, false);
        path.lineTo(ColorUtil.addScaled(radiusSmall, 109f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 38f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(radiusSmall, 113f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 24f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(radiusSmall, 104f, 100f, centerX), ColorUtil.addScaled(radiusSmall, 16f, 100f, centerY));
        path.arcTo(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius, 8, -27, false);
        path.lineTo(ColorUtil.addScaled(radiusSmall, 107f, 100f, centerX), OutlineHelper.subtractScaled(radiusSmall, 44f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(radiusSmall, 104f, 100f, centerX), OutlineHelper.subtractScaled(radiusSmall, 51f, 100f, centerY));
        path.close();
        canvas.drawPath(path, paint);

        // 17 dots on the dialRadius circle, every 8 degrees from -10 to 118.
        for (int i = -10; i < 125; i += 8) {

            pointX = (float) LayoutUtil.polarX(i * Math.PI / 180, dialRadius, centerX);
            pointY = (float) LayoutUtil.polarY(i * Math.PI / 180, dialRadius, centerY);
            canvas.drawCircle(pointX, pointY, tickSize, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        // Thin stroked arc inside the dot row, from -15 degrees sweeping 140, at the strokeSize /
        // 8 width set above.
        canvas.drawArc(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, -15, 140, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // Four pairs of filled pieces follow, near -15, 28, 70 and 135 degrees. The first of each
        // pair is a strip from midRadius out to thinRadius, only 1% of size wide. The second
        // starts on the dotSize circle and runs through points the helpers scale from thinRadius
        // back to its start.
        path.reset();
        path.addArc(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, -14, 18);
        path.lineTo(ColorUtil.addScaled(midRadius, 102f, 100f, centerX), ColorUtil.addScaled(midRadius, 9f, 100f, centerY));
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 5, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - dotSize, centerY - dotSize, centerX + dotSize, centerY + dotSize, -15, 20);
        path.lineTo(ColorUtil.addScaled(thinRadius, 104f, 100f, centerX), ColorUtil.addScaled(thinRadius, 11f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 105f, 100f, centerX), ColorUtil.addScaled(thinRadius, 2f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 103f, 100f, centerX), OutlineHelper.subtractScaled(thinRadius, 1f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 101.5f, 100f, centerX), OutlineHelper.subtractScaled(thinRadius, 17f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 103f, 100f, centerX), OutlineHelper.subtractScaled(thinRadius, 20f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 101f, 100f, centerX), OutlineHelper.subtractScaled(thinRadius, 29f, 100f, centerY));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, 28, 18);
        path.lineTo(ColorUtil.addScaled(thinRadius, 68f, 100f, centerX), ColorUtil.addScaled(thinRadius, 73f, 100f, centerY));
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 47, -20, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - dotSize, centerY - dotSize, centerX + dotSize, centerY + dotSize, 27, 20);
        path.lineTo(ColorUtil.addScaled(thinRadius, 70f, 100f, centerX), ColorUtil.addScaled(thinRadius, 78f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 77f, 100f, centerX), ColorUtil.addScaled(thinRadius, 71f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 77f, 100f, centerX), ColorUtil.addScaled(thinRadius, 68f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 87f, 100f, centerX), ColorUtil.addScaled(thinRadius, 55f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 90f, 100f, centerX), ColorUtil.addScaled(thinRadius, 54f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 94f, 100f, centerX), ColorUtil.addScaled(thinRadius, 46f, 100f, centerY));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, 70, 40);
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 36f, 100f, centerX), ColorUtil.addScaled(thinRadius, 93f, 100f, centerY));
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 111, -42, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - dotSize, centerY - dotSize, centerX + dotSize, centerY + dotSize, 69, 42);
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 40f, 100f, centerX), ColorUtil.addScaled(thinRadius, 97f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 26f, 100f, centerX), ColorUtil.addScaled(thinRadius, 102f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 24f, 100f, centerX), ColorUtil.addScaled(thinRadius, 101f, 100f, centerY));
        // A reverse arc at 102% of dotSize, from 103 to 77 degrees, forms part of this piece's
        // outer edge between its straight runs.
        path.arcTo(centerX - 102 * dotSize / 100, centerY - 102 * dotSize / 100, centerX + 102 * dotSize / 100, centerY + 102 * dotSize / 100, 103, -26, false);
        path.lineTo(ColorUtil.addScaled(thinRadius, 26f, 100f, centerX), ColorUtil.addScaled(thinRadius, 102f, 100f, centerY));
        path.lineTo(ColorUtil.addScaled(thinRadius, 40f, 100f, centerX), ColorUtil.addScaled(thinRadius, 97f, 100f, centerY));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - midRadius, centerY - midRadius, centerX + midRadius, centerY + midRadius, 135, 29);
        path.lineTo(OutlineHelper.subtractScaled(midRadius, 99f, 100f, centerX), ColorUtil.addScaled(midRadius, 27f, 100f, centerY));
        path.arcTo(centerX - thinRadius, centerY - thinRadius, centerX + thinRadius, centerY + thinRadius, 164, -30, false);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.addArc(centerX - dotSize, centerY - dotSize, centerX + dotSize, centerY + dotSize, 134, 31);
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 102f, 100f, centerX), ColorUtil.addScaled(thinRadius, 26f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 98f, 100f, centerX), ColorUtil.addScaled(thinRadius, 39f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 95f, 100f, centerX), ColorUtil.addScaled(thinRadius, 40f, 100f, centerY));
        path.arcTo(centerX - 102 * dotSize / 100, centerY - 102 * dotSize / 100, centerX + 102 * dotSize / 100, centerY + 102 * dotSize / 100, 156, -14, false);
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 82f, 100f, centerX), ColorUtil.addScaled(thinRadius, 67f, 100f, centerY));
        path.lineTo(OutlineHelper.subtractScaled(thinRadius, 73f, 100f, centerX), ColorUtil.addScaled(thinRadius, 77f, 100f, centerY));
        path.close();
        canvas.drawPath(path, paint);

        // drawDottedRing rewrites the center, the radii and the paint, so the outer arcs below set
        // their own values.
        drawDottedRing(canvas);

        // Two large arcs of 101% and 92% of size around a center at (22%, 18%), both from 10 to
        // 160 degrees, the inner one a quarter of the outer's width.
        this.centerX = size * 22 / 100f;
        this.centerY = size * 18 / 100f;
        this.outerRadius = size * 101 / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeSize);
        canvas.drawArc(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 10, 150, false, paint);
        this.outerRadius = size * 92 / 100f;
        paint.setStrokeWidth(strokeSize / 4f);
        canvas.drawArc(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, 10, 150, false, paint);

        // Ticks every 10 degrees from 10 to 140 on the 92% arc, reaching outward by 6 * size /
        // 100, an integer division that gives 54 for size 900.
        for (int i = 10; i < 150; i += 10) {

            path.reset();
            pointX = (float) LayoutUtil.polarX(i * Math.PI / 180, outerRadius, centerX);
            pointY = (float) LayoutUtil.polarY(i * Math.PI / 180, outerRadius, centerY);
            pointX2 = (float) LayoutUtil.polarX(i * Math.PI / 180, outerRadius + 6 * size / 100, centerX);
            pointY2 = (float) LayoutUtil.polarY(i * Math.PI / 180, outerRadius + 6 * size / 100, centerY);
            path.moveTo(pointX, pointY);
            path.lineTo(pointX2, pointY2);
            canvas.drawPath(path, paint);
        }

        // Order matters: drawRingGauge starts from the STROKE style set above, and drawMeter reads
        // the thinRadius that drawRingGauge leaves.
        drawRingGauge(canvas);
        drawMeter(canvas);
        drawRadialLines(canvas);
    }
}
