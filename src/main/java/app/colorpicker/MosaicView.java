/*
 * Paints a full-size mosaic in three layers: a black background, a mesh of outlined polygons whose
 * corners sit at fixed percentages of the width and height given to the constructor, and three
 * stacked passes of discs on the mesh vertices. The constructor fixes the geometry and builds an
 * eight-entry palette of hex strings, either from a label colour or from one of four presets.
 * setBrightness later rebuilds that palette from label and requests a redraw. onDraw reads palette
 * on every call, picking a random entry for each polygon and entry 4 for the coloured disc passes,
 * so colours change on each redraw. One Path and one stroke Paint are reused by every piece and
 * every frame, and onDraw restores that Paint at its end.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;
import util.ColorUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Supplies the BaseColorView hooks for this pattern: the preset list, a default brightness, the
 * palette rebuild on a brightness change, and the drawing itself. Because the class is final, the
 * constructor's call to getPossibleColorList can only reach the version written here.
 */
public final class MosaicView extends BaseColorView {

    /**
     * Rectangle from (0, 0) to the constructor's width and height. onDraw fills it first to clear
     * the frame. It is not updated if the view is later laid out at another size.
     */
    public final RectF bounds;
    /**
     * Solid fill used only for the background rectangle. Its colour is never changed after
     * construction, so the background stays the same whatever the palette is.
     */
    public final Paint fillPaint;
    /**
     * Shared paint for every polygon outline and every disc. onDraw switches it from STROKE to
     * FILL partway through, adds the blur filter for the last disc pass and resets it at the end.
     * Between frames it holds whatever that final block leaves.
     */
    public final Paint strokePaint;
    /**
     * One Path reused by every piece in onDraw, so no piece allocates its own.
     */
    public final Path path;

    /**
     * Rounds the corners of stroked outlines with a radius of two UNITs. For a width of 800, UNIT
     * is 10 and the radius is 20 pixels.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Blur with a radius of 8 pixels, fixed whatever the view size. It is attached to the paint
     * only for the last disc pass.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Base colour text read by setBrightness. In the label-based case it is the constructor's
     * colorHex as given. In the preset case it is replaced by rgbOf(palette[0]).
     */
    public String label;
    /**
     * Eight hex colour strings, indexed 0 to 7. randomIndex yields 1 to 7 for polygons and onDraw
     * reads entry 4 for the discs, so the constructor's two branches and setBrightness must all
     * keep eight entries. onDraw never reads entry 0.
     */
    public String[] palette;

    /**
     * Width and height in pixels as passed to the constructor. Every coordinate in onDraw is one
     * of these or a percentage of them, fixed at construction.
     */
    public final float WIDTH;
    /**
     * Each WIDTH_n holds n percent of the width, computed as w * n / 100f. The multiply happens in
     * int and only the divide in float. For w = 800, WIDTH_15 is 12000 / 100f = 120.0.
     */
    public final float WIDTH_100;
    public final float WIDTH_90;
    public final float WIDTH_85;
    public final float WIDTH_80;
    public final float WIDTH_75;
    public final float WIDTH_70;
    public final float WIDTH_65;
    public final float WIDTH_60;
    public final float WIDTH_59;
    public final float WIDTH_55;
    public final float WIDTH_50;
    public final float WIDTH_40;
    public final float WIDTH_35;
    public final float WIDTH_30;
    public final float WIDTH_28;
    public final float WIDTH_25;
    public final float WIDTH_22;
    public final float WIDTH_20;
    public final float WIDTH_15;
    public final float WIDTH_10;
    /**
     * Each HEIGHT_n is n percent of the height, computed the same way. For h = 1200, HEIGHT_12 is
     * 144.0. Percentages that are not whole numbers, such as 24.5 and 82.5, are computed inline in
     * onDraw instead.
     */
    public final float HEIGHT;
    public final float HEIGHT_100;
    public final float HEIGHT_95;
    public final float HEIGHT_90;
    public final float HEIGHT_85;
    public final float HEIGHT_80;
    public final float HEIGHT_75;
    public final float HEIGHT_73;
    public final float HEIGHT_70;
    public final float HEIGHT_60;
    /**
     * Assigned HEIGHT_60 itself, so a point placed with it coincides with the same point placed
     * with HEIGHT_60.
     */
    public final float HEIGHT_60_PLUS;
    public final float HEIGHT_59;
    public final float HEIGHT_50;
    public final float HEIGHT_45;
    public final float HEIGHT_40;
    public final float HEIGHT_35;
    public final float HEIGHT_30;
    public final float HEIGHT_25;
    public final float HEIGHT_22;
    public final float HEIGHT_19;
    public final float HEIGHT_16;
    public final float HEIGHT_15;
    public final float HEIGHT_12;
    public final float HEIGHT_10;
    public final float HEIGHT_7;
    public final float HEIGHT_5;
    /**
     * One eightieth of the width. It sets the outline stroke width (UNIT / 8), the corner radius
     * (UNIT * 2) and every disc radius. For w = 800 these are 1.25, 20 and 10 pixels.
     */
    public final float UNIT;

    /**
     * Chooses the palette first, then derives all geometry and paints. A colorIndex of -1 together
     * with a non-null colorHex selects the label-based palette; any other combination selects a
     * preset by index.
     */
    public MosaicView(int w, int h, int colorIndex, Context context, String colorHex) {
        super(context);

        // label keeps colorHex only in the label-based case; the preset branch overwrites it
        // below.
        this.label = colorHex;

        // Both conditions must hold. A colorIndex of -1 with a null colorHex falls to the preset
        // branch, where -1 fails the range check and preset 0 is used.
        if((colorIndex == -1) && (this.label != null)) {

            // Eight entries built from label. The withAlpha calls take the fixed arguments 15, 20,
            // 35, 40, 10, 25 and 40 in slot order. Entry 4, the one onDraw uses for the discs,
            // instead joins the prefix "4D" to label.
            palette = new String[]{
                DrawSteps.withAlpha(15, new StringBuilder(), label),
                DrawSteps.withAlpha(20, new StringBuilder(), label),
                DrawSteps.withAlpha(35, new StringBuilder(), label),
                DrawSteps.withAlpha(40, new StringBuilder(), label),
                ColorUtil.concat("4D", label),

                DrawSteps.withAlpha(10, new StringBuilder(), label),
                DrawSteps.withAlpha(25, new StringBuilder(), label),
                DrawSteps.withAlpha(40, new StringBuilder(), label)};
        }
        else {
            // Builds a fresh list of four presets on each call.
            List<String[]> list = getPossibleColorList();

            // With four presets, colorIndex 0 to 3 picks that preset. For example, 2 gives the
            // array starting "276652", while 7 or -5 fall back to preset 0.
            if((list != null) && (colorIndex >= 0) && (colorIndex < list.size())){
                // Stores the preset array itself. getPossibleColorList makes new arrays on every
                // call, so this array belongs to this view alone.
                this.palette = list.get(colorIndex);
            }
            else{
                // Preset 0 holds eight copies of "000000", so any out-of-range index gives that
                // single colour in every slot.
                this.palette = list.get(0);
            }
            // setBrightness builds on the preset's own RGB.
            this.label = rgbOf(palette[0]);
        }

        this.WIDTH = w;
        this.HEIGHT = h;
        this.UNIT = this.WIDTH / 80f;
        // The int product w * 10 is formed before dividing by 100f. For w = 1080 that is 10800 /
        // 100f = 108.0.
        this.WIDTH_10 = w * 10 / 100f;
        this.WIDTH_15 = w * 15 / 100f;
        this.WIDTH_20 = w * 20 / 100f;
        this.WIDTH_22 = w * 22 / 100f;
        this.WIDTH_25 = w * 25 / 100f;
        this.WIDTH_28 = w * 28 / 100f;
        this.WIDTH_30 = w * 30 / 100f;
        this.WIDTH_35 = w * 35 / 100f;
        this.WIDTH_40 = w * 40 / 100f;
        this.WIDTH_50 = w * 50 / 100f;
        this.WIDTH_55 = w * 55 / 100f;
        this.WIDTH_59 = w * 59 / 100f;
        this.WIDTH_60 = w * 60 / 100f;
        this.WIDTH_65 = w * 65 / 100f;
        this.WIDTH_70 = w * 70 / 100f;
        this.WIDTH_75 = w * 75 / 100f;
        this.WIDTH_80 = w * 80 / 100f;
        this.WIDTH_85 = w * 85 / 100f;
        this.WIDTH_90 = w * 90 / 100f;
        // Equal to WIDTH; pieces use it for the right edge of the canvas.
        this.WIDTH_100 = w * 100 / 100f;
        this.HEIGHT_5 = h * 5 / 100f;
        this.HEIGHT_7 = h * 7 / 100f;
        this.HEIGHT_10 = h * 10 / 100f;
        this.HEIGHT_12 = h * 12 / 100f;
        this.HEIGHT_15 = h * 15 / 100f;
        this.HEIGHT_16 = h * 16 / 100f;
        this.HEIGHT_19 = h * 19 / 100f;
        this.HEIGHT_22 = h * 22 / 100f;
        this.HEIGHT_25 = h * 25 / 100f;
        this.HEIGHT_30 = h * 30 / 100f;
        this.HEIGHT_35 = h * 35 / 100f;
        this.HEIGHT_40 = h * 40 / 100f;
        this.HEIGHT_45 = h * 45 / 100f;
        this.HEIGHT_50 = h * 50 / 100f;
        this.HEIGHT_59 = h * 59 / 100f;
        this.HEIGHT_60 = h * 60 / 100f;
        this.HEIGHT_60_PLUS = this.HEIGHT_60;
        this.HEIGHT_70 = h * 70 / 100f;
        this.HEIGHT_73 = h * 73 / 100f;
        this.HEIGHT_75 = h * 75 / 100f;
        this.HEIGHT_80 = h * 80 / 100f;
        this.HEIGHT_85 = h * 85 / 100f;
        this.HEIGHT_90 = h * 90 / 100f;
        this.HEIGHT_95 = h * 95 / 100f;
        // Equal to HEIGHT; pieces use it for the bottom edge.
        this.HEIGHT_100 = h * 100 / 100f;

        this.blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        this.cornerEffect = new CornerPathEffect(this.UNIT * 2f);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.BLACK);

        this.bounds = new RectF(0, 0, this.WIDTH, this.HEIGHT);
        this.path = new Path();
        // Anti-aliased from the start. onDraw's final reset clears that flag, which is why it sets
        // anti-aliasing again afterwards.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // Random palette slot from 1 to 7
    public static int randomIndex() {
        // Builds a new Random on each call and adds 1 to nextInt(7), whose range is 0 to 6. No
        // seed is kept, so the colour layout is not reproducible between frames.
        return new Random().nextInt(7)+1;
    }

    @Override
    public int getDefaultBrightness() {
        // Reports 40 to the base class as the default brightness; nothing in this class calls this
        // method.
        return 40;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each preset repeats its three colours over the eight slots; like the label-based
        // palettes, its entries carry no '#'.
        List<String[]> list = new LinkedList<>();
        // Preset 0 is the fallback for an out-of-range index or a null list result.
        list.add(new String[]{"000000", "000000", "000000", "000000", "000000", "000000", "000000", "000000"});
        // Presets 1 to 3 share one slot pattern: their first colour fills slots 0, 2, 3, 5 and 6,
        // and their second fills slots 1, 4 and 7. Slot 4, used for the discs, therefore always
        // holds a preset's second colour.
        list.add(new String[]{"bf491f", "f7a98d", "bf491f", "bf491f", "f7a98d", "bf491f", "bf491f", "f7a98d"});
        list.add(new String[]{"276652", "83ccb4", "276652", "276652", "83ccb4", "276652", "276652", "83ccb4"});
        list.add(new String[]{"85527a", "ebabdd", "85527a", "85527a", "ebabdd", "85527a", "85527a", "ebabdd"});
        // Returns a new mutable list on each call, so a caller can change it without affecting
        // later calls.
        return list;
    }

    @Override
    public final void setBrightness(int b) {

        StringBuilder builder = new StringBuilder();
        // Entry 0 is whatever appendShade writes for b and 25, followed by label.
        ArcUtil.appendShade(b, 25, builder);

        // Entries 3 and 7 are both withAlpha(b, label). Entry 4 ignores b, so the disc colour does
        // not follow brightness changes.
        palette = new String[]{
        builder.append(label).toString(),
        DrawSteps.withScaledAlpha(b, 20, new StringBuilder(), label),
        DrawSteps.withScaledAlpha(b, 5, new StringBuilder(), label),
        DrawSteps.withAlpha(b, new StringBuilder(), label),
        ColorUtil.concat("4D", label),
        DrawSteps.withScaledAlpha(b, 30, new StringBuilder(), label),
        DrawSteps.withScaledAlpha(b, 15, new StringBuilder(), label),
        DrawSteps.withAlpha(b, new StringBuilder(), label)};

        // Requests a redraw so onDraw reads the new array. Each onDraw also picks fresh random
        // entries, so the placement of colours changes as well.
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        // Filling bounds first hides the previous frame. Pieces and discs are then painted in code
        // order, so later shapes cover earlier ones where they overlap.
        canvas.drawRect(bounds, fillPaint);


        Paint paint = strokePaint;
        // Style, width, cap and path effect are set again on every frame because the reset at the
        // end of the previous call cleared them. For w = 800 the width is 10 / 8 = 1.25 pixels.
        paint.setStrokeWidth(this.UNIT / 8f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(this.cornerEffect);

        // Gives the paint a random palette colour before the first piece, which is drawn directly
        // with canvas.drawPath before any ArcUtil call.
        ColorUtil.setPaintColor(new StringBuilder("#"), palette[randomIndex()], paint);

        Path path = this.path;
        // Clears contours left over from the previous frame. Within the frame,
        // ArcUtil.strokeWithColor resets the path after each piece along with its colour.
        path.reset();

        // Top band
        path.moveTo(0, 0);
        // First top-band triangle: (0, 0), (WIDTH_15, HEIGHT_10), (0, HEIGHT_15). For 800 by 1200
        // that is (0, 0), (120, 120), (0, 180).
        path.lineTo(WIDTH_15, HEIGHT_10);
        path.lineTo(0, HEIGHT_15);
        path.close();
        canvas.drawPath(path, paint);
        // Pieces come in two forms. This one calls canvas.drawPath itself and passes a new "#"
        // builder. Others let ArcUtil.drawToBuilder receive the canvas, path and paint and pass
        // its result on.
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // Adjoining pieces meet exactly because each shared corner is written with the same
        // fields, here (WIDTH_15, HEIGHT_10), and so has identical float coordinates.
        path.moveTo(WIDTH_15, HEIGHT_10);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_22, 0, 0, 0);
        // Java evaluates arguments left to right, so drawToBuilder sees the completed piece. The
        // random entry for this call is read only after drawToBuilder returns.
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Shares the edge from (WIDTH_15, HEIGHT_10) to (0, HEIGHT_15) with the first triangle and
        // adds (WIDTH_22, HEIGHT_12), which is (176, 144) for 800 by 1200.
        path.moveTo(WIDTH_15, HEIGHT_10);
        path.lineTo(WIDTH_22, HEIGHT_12);
        path.lineTo(0, HEIGHT_15);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_22, HEIGHT_12);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_15, HEIGHT_10, WIDTH_22, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_22, HEIGHT_12);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_30, HEIGHT_5, WIDTH_22, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_30, HEIGHT_5);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, 0, WIDTH_22, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, 0);
        path.lineTo(WIDTH_40, HEIGHT_10);
        // 24.5 percent of the width is computed inline: 196.0 for w = 800. The next piece and one
        // disc in each pass reuse the same expression, so all of them must change together.
        path.lineTo(WIDTH * 24.5f / 100f, HEIGHT_10);
        path.close();
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_10);
        path.lineTo(WIDTH_22, HEIGHT_12);
        path.lineTo(WIDTH * 24.5f / 100f, HEIGHT_10);
        path.close();
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_10);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_7, WIDTH_40, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, 0, WIDTH_40, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_55, HEIGHT_12, WIDTH_40, HEIGHT_10);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, 0, WIDTH_50, HEIGHT_7);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_7, WIDTH_55, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_90, 0, WIDTH_60, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_90, HEIGHT_7);
        // Two corners lie on x = WIDTH_100, so half of the stroke along that edge falls outside
        // the canvas.
        DrawSteps.lineToTwiceAndClose(path, WIDTH_100, HEIGHT_12, WIDTH_100, 0);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_7);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_10, WIDTH_55, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Two explicit lineTo calls extend the contour before the helper call, so this piece has
        // more corners than the three-point pieces around it.
        path.moveTo(WIDTH_80, HEIGHT_10);
        path.lineTo(WIDTH_90, HEIGHT_7);
        path.lineTo(WIDTH_100, 0);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_90, 0, WIDTH_70, HEIGHT_7);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Starts on the right edge at (WIDTH_100, HEIGHT_12) and goes in to (WIDTH_90, HEIGHT_16),
        // which is (720, 192) for 800 by 1200.
        path.moveTo(WIDTH_100, HEIGHT_12);
        path.lineTo(WIDTH_90, HEIGHT_16);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_10, WIDTH_90, HEIGHT_7);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_90, HEIGHT_16);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_55, HEIGHT_12, WIDTH_80, HEIGHT_10);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_15);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_20, HEIGHT_19, WIDTH_22, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_15);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_20, HEIGHT_19, WIDTH_22, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_20, HEIGHT_19);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_10, WIDTH_22, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_20, HEIGHT_19);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_55, HEIGHT_12, WIDTH_40, HEIGHT_10);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Links the top band to the next one through (WIDTH_60, HEIGHT_22), a corner the upper
        // middle band reuses.
        path.moveTo(WIDTH_55, HEIGHT_12);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, HEIGHT_22, WIDTH_90, HEIGHT_16);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_60, HEIGHT_22);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_35, HEIGHT_16, WIDTH_55, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_20, HEIGHT_19);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_35, HEIGHT_16, WIDTH_60, HEIGHT_22);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_90, HEIGHT_16);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_100, HEIGHT_25, WIDTH_100, HEIGHT_12);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Upper middle band
        path.moveTo(WIDTH_20, HEIGHT_19);
        // Runs along the left edge: (WIDTH_20, HEIGHT_19), (0, HEIGHT_30), (0, HEIGHT_15). For 800
        // by 1200 that is (160, 228), (0, 360), (0, 180).
        path.lineTo(0, HEIGHT_30);
        path.lineTo(0, HEIGHT_15);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_30);
        path.lineTo(WIDTH_10, HEIGHT_40);
        path.lineTo(0, HEIGHT_45);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_30);
        path.lineTo(WIDTH_10, HEIGHT_40);
        // h * 24.5 / 100 is computed inline: 294.0 for h = 1200. It is repeated in a later piece,
        // in percentY's arguments and in one disc per pass.
        path.lineTo(WIDTH_10, HEIGHT * 24.5f / 100f);
        path.close();
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_20, HEIGHT_19);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, HEIGHT_22, WIDTH_30, HEIGHT_30);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_20, HEIGHT_19);
        path.lineTo(WIDTH_30, HEIGHT_30);
        path.lineTo(WIDTH_10, HEIGHT * 24.5f / 100f);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // No moveTo precedes this piece. percentY receives the path and is evaluated as an
        // argument, so whatever it does to path happens before lineToTwiceAndClose adds to it. Its
        // 24.5f and 100f match the inline 24.5 percent height used above.
        DrawSteps.lineToTwiceAndClose(path, WIDTH_10, ArcUtil.percentY(path, WIDTH_30, HEIGHT_30, HEIGHT, 24.5f, 100f), WIDTH_10, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Four corners on the left edge: (0, HEIGHT_45) and (0, HEIGHT_50) come first, then the
        // helper's two pairs.
        path.moveTo(0, HEIGHT_45);
        path.lineTo(0, HEIGHT_50);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_10, HEIGHT_50, WIDTH_10, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Meets the right edge at (WIDTH_100, HEIGHT_25), which is (800, 300) for 800 by 1200.
        path.moveTo(WIDTH_100, HEIGHT_25);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, HEIGHT_22, WIDTH_90, HEIGHT_16);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_100, HEIGHT_25);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_35, WIDTH_100, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_80, HEIGHT_35);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_25, WIDTH_30, HEIGHT_30);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_30, HEIGHT_30);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_35, WIDTH_10, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_35);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_10, HEIGHT_50, WIDTH_10, HEIGHT_45);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_35);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_35, WIDTH_30, HEIGHT_30);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_100, HEIGHT_40);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_45, WIDTH_80, HEIGHT_35);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Closes the band's right side at HEIGHT_50 on x = WIDTH_100, the line the lower middle
        // band starts from.
        path.moveTo(WIDTH_70, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_50, WIDTH_100, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // A straight-edged start that ends in the same call shape as the pieces above.
        path.moveTo(WIDTH_60, HEIGHT_22);
        path.lineTo(WIDTH_100, HEIGHT_25);
        path.lineTo(WIDTH_80, HEIGHT_35);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_25, WIDTH_30, HEIGHT_30);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_100, HEIGHT_50);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_45, WIDTH_100, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_10, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_10, HEIGHT_40, WIDTH_40, HEIGHT_35);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_60, HEIGHT_35, WIDTH_80, HEIGHT_35);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_35, WIDTH_60, HEIGHT_35);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Lower middle band
        path.moveTo(WIDTH_10, HEIGHT_50);
        // Starts at (WIDTH_10, HEIGHT_50), which is (80, 600) for 800 by 1200.
        DrawSteps.lineToTwiceAndClose(path, WIDTH_25, HEIGHT_60, WIDTH_20, HEIGHT_45);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_60);
        DrawSteps.lineToTwiceAndClose(path, 0, HEIGHT_50, WIDTH_10, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Four corners: (WIDTH_25, HEIGHT_60) and (WIDTH_40, HEIGHT_45), then the helper's pairs.
        // For 800 by 1200 the first two are (200, 720) and (320, 540).
        path.moveTo(WIDTH_25, HEIGHT_60);
        path.lineTo(WIDTH_40, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_30, HEIGHT_40, WIDTH_20, HEIGHT_45);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_35, WIDTH_30, HEIGHT_40);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_45);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_35, WIDTH_70, HEIGHT_45);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_60);
        path.lineTo(WIDTH_70, HEIGHT_50);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_45, WIDTH_40, HEIGHT_45);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Right-edge triangle (WIDTH_100, HEIGHT_50), (WIDTH_85, HEIGHT_70), (WIDTH_100,
        // HEIGHT_75), drawn directly like the first top piece.
        path.moveTo(WIDTH_100, HEIGHT_50);
        path.lineTo(WIDTH_85, HEIGHT_70);
        path.lineTo(WIDTH_100, HEIGHT_75);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_70, HEIGHT_50);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_75, HEIGHT_60, WIDTH_100, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_85, HEIGHT_70);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_75, HEIGHT_60, WIDTH_100, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_100, HEIGHT_75);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_80, WIDTH_85, HEIGHT_70);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_80, HEIGHT_80);
        path.lineTo(WIDTH_100, HEIGHT_90);
        path.lineTo(WIDTH_100, HEIGHT_75);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // Reaches the bottom-right corner through (WIDTH_100, HEIGHT_90), (WIDTH_90, HEIGHT_100)
        // and (WIDTH_100, HEIGHT_100); the last is (800, 1200) for 800 by 1200.
        path.moveTo(WIDTH_100, HEIGHT_90);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_90, HEIGHT_100, WIDTH_100, HEIGHT_100);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_90, HEIGHT_100);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_100, HEIGHT_90, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_60);
        DrawSteps.lineToTwiceAndClose(path, 0, HEIGHT_60, 0, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_60);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_59, WIDTH_70, HEIGHT_50);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_59);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_50, WIDTH_75, HEIGHT_60);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_75, HEIGHT_60);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_85, HEIGHT_70, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_59);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_75, HEIGHT_60, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_60);
        path.lineTo(WIDTH_10, HEIGHT_70);
        // HEIGHT_60_PLUS equals HEIGHT_60, so the helper's two pairs are the same point: (0, 720)
        // for h = 1200.
        DrawSteps.lineToTwiceAndClose(path, 0, HEIGHT_60_PLUS, 0, HEIGHT_60);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_10, HEIGHT_70);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_59, WIDTH_25, HEIGHT_60);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_59);
        // WIDTH_28 and WIDTH_59 appear only in this band and in the discs. For w = 800 they are
        // 224.0 and 472.0.
        path.lineTo(WIDTH_28, HEIGHT_60_PLUS);
        path.lineTo(WIDTH_59, HEIGHT_60_PLUS);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_10, HEIGHT_70);
        path.lineTo(WIDTH_40, HEIGHT_80);
        path.lineTo(WIDTH_28, HEIGHT_60_PLUS);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_80);
        path.lineTo(WIDTH_40, HEIGHT_60_PLUS);
        path.lineTo(WIDTH_28, HEIGHT_60_PLUS);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_80);
        path.lineTo(WIDTH_40, HEIGHT_60_PLUS);
        path.lineTo(WIDTH_28, HEIGHT_60_PLUS);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_80);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_73, WIDTH_40, HEIGHT_60_PLUS);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_73);
        path.lineTo(WIDTH_40, HEIGHT_60_PLUS);
        path.lineTo(WIDTH_59, HEIGHT_60_PLUS);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_73);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_59, HEIGHT_60_PLUS, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_73);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_80, HEIGHT_80, WIDTH_40, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Bottom band
        path.moveTo(WIDTH_10, HEIGHT_70);
        // Starts along the left edge, from (WIDTH_10, HEIGHT_70) down to (0, HEIGHT_85).
        DrawSteps.lineToTwiceAndClose(path, 0, HEIGHT_85, 0, HEIGHT_60_PLUS);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_10, HEIGHT_70);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_15, HEIGHT_80, 0, HEIGHT_85);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_15, HEIGHT_80);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_10, HEIGHT_70, WIDTH_40, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_85);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_15, HEIGHT_80, WIDTH_40, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(0, HEIGHT_85);
        // Bottom-left corner piece reaching (0, HEIGHT_100).
        DrawSteps.lineToTwiceAndClose(path, WIDTH_15, HEIGHT_100, 0, HEIGHT_100);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // The bottom-edge triangles alternate apex heights. This one spans WIDTH_15 to WIDTH_35
        // with its apex at HEIGHT_85; the next spans WIDTH_35 to WIDTH_65 with its apex at
        // HEIGHT_90. Each is closed and drawn directly.
        path.moveTo(WIDTH_15, HEIGHT_100);
        path.lineTo(WIDTH_25, HEIGHT_85);
        path.lineTo(WIDTH_35, HEIGHT_100);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_35, HEIGHT_100);
        path.lineTo(WIDTH_50, HEIGHT_90);
        path.lineTo(WIDTH_65, HEIGHT_100);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_65, HEIGHT_100);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_85, HEIGHT_90, WIDTH_90, HEIGHT_100);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Four-corner piece drawn directly: (0, HEIGHT_85), (WIDTH_15, HEIGHT_100), (WIDTH_25,
        // HEIGHT_85) and an inline point at WIDTH_20.
        path.moveTo(0, HEIGHT_85);
        path.lineTo(WIDTH_15, HEIGHT_100);
        path.lineTo(WIDTH_25, HEIGHT_85);
        // 82.5 percent of the height, written as 82.5f * HEIGHT / 100f: 990.0 for h = 1200.
        // percentY later receives 82.5f as well.
        path.lineTo(WIDTH_20, 82.5f * HEIGHT / 100f);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_25, HEIGHT_85);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_35, HEIGHT_100, WIDTH_50, HEIGHT_90);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_40, HEIGHT_80);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_50, HEIGHT_90, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        path.moveTo(WIDTH_50, HEIGHT_90);
        DrawSteps.lineToTwiceAndClose(path, WIDTH_70, HEIGHT_95, WIDTH_80, HEIGHT_80);
        ArcUtil.strokeWithColor(ArcUtil.drawToBuilder(canvas, path, paint, "#"), palette[randomIndex()], paint, path);

        // Starts without a moveTo. Its first lineTo target takes its y from percentY, which is
        // evaluated first with the same path and the 82.5 percent figures. This contour goes only
        // to strokeWithColor; no drawPath call in this method receives it.
        path.lineTo(WIDTH_20, ArcUtil.percentY(path, WIDTH_25, HEIGHT_85, HEIGHT, 82.5f, 100f));
        path.lineTo(WIDTH_40, HEIGHT_80);
        path.lineTo(WIDTH_50, HEIGHT_90);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // 95.5 percent of the height, 1146.0 for h = 1200, is passed to percentY. The disc passes
        // place one disc at that same height with WIDTH_75.
        path.lineTo(WIDTH_75, ArcUtil.percentY(path, WIDTH_50, HEIGHT_90, HEIGHT, 95.5f, 100f));
        path.lineTo(WIDTH_65, HEIGHT_100);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // Right end of the bottom band: (WIDTH_80, HEIGHT_80), (WIDTH_85, HEIGHT_90), (WIDTH_65,
        // HEIGHT_100).
        path.moveTo(WIDTH_80, HEIGHT_80);
        path.lineTo(WIDTH_85, HEIGHT_90);
        path.lineTo(WIDTH_65, HEIGHT_100);
        path.close();
        canvas.drawPath(path, paint);
        ArcUtil.strokeWithColor(new StringBuilder("#"), palette[randomIndex()], paint, path);

        // The last contour of the mesh goes only to canvas.drawPath, with no strokeWithColor after
        // it. Its points therefore remain in path after the mesh; the disc passes do not use path.
        path.lineTo(WIDTH_20, ArcUtil.percentY(path, WIDTH_25, HEIGHT_85, HEIGHT, 82.5f, 100f));
        DrawSteps.lineToTwiceAndClose(path, WIDTH_40, HEIGHT_80, WIDTH_50, HEIGHT_90);
        canvas.drawPath(path, paint);

        // Vertex dots: shadow pass, colored pass, then blurred glow pass
        int color = Color.parseColor("#50000000");
        // Switching to FILL makes drawCircle paint solid discs instead of rings.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // This centre list is repeated verbatim in the two later passes so the three layers line
        // up. Any centre added, moved or removed must change in all three. The radius is UNIT, 10
        // pixels for w = 800.
        canvas.drawCircle(WIDTH_10, HEIGHT_70, this.UNIT, paint);
        // 95.5 percent of the height, computed inline, matches the figure given to percentY in the
        // bottom band.
        canvas.drawCircle(WIDTH_75, 95.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_95, this.UNIT, paint);
        // 80.5 percent of the height, computed inline: 966.0 for h = 1200.
        canvas.drawCircle(WIDTH_20, 80.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_65, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_73, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_28, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_59, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        // Inline 24.5 percent height, the corner shared by two upper-middle pieces.
        canvas.drawCircle(WIDTH_10, HEIGHT * 24.5f / 100f, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_19, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        // Inline 24.5 percent width at HEIGHT_10, the corner shared by two top-band pieces.
        canvas.drawCircle(WIDTH * 24.5f / 100f, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_5, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_10, this.UNIT, paint);

        // Second pass: the same centres in palette entry 4, drawn over the translucent pass. For
        // presets 1 to 3 that entry is the preset's second colour; for label-based palettes it is
        // the "4D" entry.
        ColorUtil.setPaintColor(new StringBuilder("#"), palette[4], paint);

        canvas.drawCircle(WIDTH_10, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, 95.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_95, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, 80.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_65, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_73, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_28, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_59, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT * 24.5f / 100f, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_19, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH * 24.5f / 100f, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_5, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_10, this.UNIT, paint);

        // paint and strokePaint are the same object, so this adds the 8-pixel blur to the paint
        // used by the third pass while keeping entry 4's colour.
        strokePaint.setMaskFilter(blurFilter);

        // Third pass repeats the centres with the blur, which spreads each disc's colour beyond
        // its radius.
        canvas.drawCircle(WIDTH_10, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, 95.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_95, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, 80.5f * HEIGHT / 100f, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_65, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_85, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_73, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_28, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60_PLUS, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_59, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_100, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_90, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_80, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_70, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_75, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_25, HEIGHT_60, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_75, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_85, HEIGHT_35, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_50, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT * 24.5f / 100f, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(WIDTH_10, HEIGHT_40, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_45, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_30, this.UNIT, paint);
        canvas.drawCircle(0, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_25, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_35, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_60, HEIGHT_22, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_20, HEIGHT_19, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_16, this.UNIT, paint);
        canvas.drawCircle(WIDTH_80, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_90, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_100, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_70, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_55, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_50, HEIGHT_7, this.UNIT, paint);
        canvas.drawCircle(WIDTH_40, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH * 24.5f / 100f, HEIGHT_10, this.UNIT, paint);
        canvas.drawCircle(WIDTH_30, HEIGHT_5, this.UNIT, paint);
        canvas.drawCircle(WIDTH_22, HEIGHT_12, this.UNIT, paint);
        canvas.drawCircle(WIDTH_15, HEIGHT_10, this.UNIT, paint);

        // Paint.reset returns strokePaint to its default state, removing the blur filter, style,
        // width, cap and corner effect, so none of them carries into the next frame's outlines.
        strokePaint.reset();
        // Restores the anti-aliasing the constructor set, which reset cleared.
        strokePaint.setAntiAlias(true);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so entry 4 must
        // be six or eight bare hex digits once "#" is prefixed. Preset entries have six.
        strokePaint.setColor(Color.parseColor("#" + palette[4]));
        // Leaves the paint filled between frames; the next onDraw switches it back to STROKE
        // before any outline is drawn.
        strokePaint.setStyle(Paint.Style.FILL);
    }
}
