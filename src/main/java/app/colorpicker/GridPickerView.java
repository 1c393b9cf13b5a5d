/*
 * Paints a colour preview: a black background, a square grid of thin lines in colors[0] and one
 * very thick oval stroke in colors[1]. The constructor picks a two-entry colour pair, either from
 * colorHex or from the preset list by index, and then fixes all geometry and both paints from the
 * view size. setBrightness replaces the pair and invalidates. onDraw re-parses colors on every
 * pass, so a new pair appears on the next frame.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import util.ColorUtil;

public final class GridPickerView extends BaseColorView {

    private static final int DEFAULT_BRIGHTNESS = 50;
    private static final String SHADOW_COLOR = "#80000000";
    /**
     * Alpha prefix only: each preset appends six RGB digits to it, which gives an eight-digit
     * #AARRGGBB string that Color.parseColor accepts.
     */
    private static final String BASE_COLOR = "#33";

    public String colorHex;
    public final int width, height;
    public final float start, end, yStart, yEnd;
    public final float gap, lineGap;
    public final Paint mPaint, arcPaint;
    public final RectF tick;

    /**
     * Always two entries: index 0 colours the grid lines and index 1 colours the oval.
     */
    public String[] colors;

    public GridPickerView(Context context, int width, int height, int pos, String colorHex, boolean isTransWallpaper) {
        super(context);
        this.colorHex = colorHex;
        // The custom colour is used only when pos is -1 and colorHex is non-null; every other case
        // goes to the preset branch.
        if (pos == -1 && colorHex != null) {
            colors = new String[] {
                DrawSteps.withAlpha(30, new StringBuilder("#"), colorHex),
                DrawSteps.withAlpha(50, new StringBuilder("#"), "000000")
            };

            // The wallpaper variant throws away the pair just built and puts fixed alpha prefixes
            // on colorHex and on black instead.
            if (isTransWallpaper) {
                colors = new String[] {
                    "#8C".concat(colorHex),
                    "#BF000000"
                };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // A pos outside 0..size-1, including -1 with a null colorHex, selects the first
            // preset.
            int index = (list != null && pos >= 0 && pos < list.size()) ? pos : 0;
            colors = list.get(index);
        }
        // setBrightness builds on the preset's own RGB.
        this.colorHex = rgbOf(colors[0]);

        this.width = width;
        this.height = height;
        // width / 35 is integer division done before the conversion to float, so unit is
        // truncated: width 700 and width 710 both give 20.
        final float unit = width / 35;
        final int centerX = width / 2;
        final int centerY = height / 2;
        // Half-extent of the grid, measured from the view centre
        final int radius = width + centerY / 2;

        // Example with width 700 and height 400: centerX is 350, centerY is 200 and radius is 700
        // + 100 = 800, so x runs from -450 to 1150 and y from -600 to 1000, and the Canvas clips
        // the overflow.
        start = centerX - radius;
        end = centerX + radius;
        yStart = centerY - radius;
        yEnd = centerY + radius;

        // Both spans equal 2 * radius, so gap equals lineGap and the cells are square; in the
        // example each is 1600 / 34, about 47.06.
        gap = (end - start) / 34.0F;
        lineGap = (yEnd - yStart) / 34.0F;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tick = new RectF();

        mPaint.setStrokeWidth(unit / 5.0F);
        mPaint.setColor(Color.parseColor(colors[0]));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setPathEffect(new CornerPathEffect(0f));
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval stroke is ten rows thick, about 470 px in the example, so it covers a wide band
        // of the grid.
        arcPaint.setStrokeWidth(lineGap * 10.0F);
        arcPaint.setColor(Color.parseColor(colors[1]));
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public int getDefaultBrightness() {
        return DEFAULT_BRIGHTNESS;
    }

    @Override
    public final void setBrightness(int brightness) {
        StringBuilder builder = new StringBuilder("#");
        // The alpha depends on brightness, but the background colour keeps colorHex from the
        // constructor (a preset's own RGB).
        ArcUtil.appendAlpha(brightness, 20, builder);
        this.colors = new String[] {
            builder.append(colorHex).toString(),
            DrawSteps.withAlpha(brightness, new StringBuilder("#"), "000000")
        };
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {}

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] { BASE_COLOR + "87CEFA", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "FFCD02", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "0BD318", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "FF0000", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "01FDD7", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "FF2D55", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "C86EDF", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "808000", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "F0A30A", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "A04000", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "CCCCCC", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "76608A", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "87794E", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "D80073", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "6D8764", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "825A2C", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "4d79ff", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "ff6600", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "6A00FF", SHADOW_COLOR });
        list.add(new String[] { BASE_COLOR + "1BA1E2", SHADOW_COLOR });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Paint p = mPaint;
        // The paint colours are set here on every frame so that pairs from setBrightness reach the
        // paints.
        p.setColor(Color.parseColor(colors[0]));
        final Paint d = arcPaint;
        d.setColor(Color.parseColor(colors[1]));

        canvas.drawColor(Color.BLACK);

        // The oval bounds extend five gaps past the view on the left, top and right;
        // ColorUtil.addScaled supplies the bottom edge.
        tick.set(-(gap * 5), -(gap * 5), width + gap * 5, ColorUtil.addScaled(gap, 9.0F, 2.0F, height));

        // Lines stop strictly below end, so the line at end itself is not drawn; the float step
        // accumulates rounding error across roughly 34 lines.
        for (float i = start; i < end; i += gap) {
            canvas.drawLine(i, yStart, i, yEnd, p);
        }

        for (float j = yStart; j < yEnd; j += lineGap) {
            canvas.drawLine(start, j, end, j, p);
        }

        // Drawn last, so the thick oval covers the grid; a -360 sweep from 0 is a full turn.
        canvas.drawArc(tick, 0, -360, false, d);
    }
}
