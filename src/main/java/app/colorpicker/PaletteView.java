/*
 * Draws a fixed pattern of dot rows, stepped and fanned traces and nested squares in one palette
 * color over black, and lets that color be replaced at run time. The constructor picks the color
 * from a caller-given suffix or from a built-in list of twenty presets. It stores the color as a
 * one-element colors array and sizes three paints from unit = width / 60. setBrightness swaps the
 * array and invalidates. onDraw reparses colors[0] into every paint on each frame, then builds
 * every shape on one reused Path, resetting it between groups.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;

/**
 * Only colors is reassigned after construction; the paints, path and bounds are final references
 * whose contents are rewritten on every draw.
 */
public final class PaletteView extends BaseColorView {
    /**
     * Both are recolored from colors[0] at the start of each onDraw. fillPaint draws every dot,
     * and strokePaint draws most traces and all of the squares.
     */
    public final Paint fillPaint, strokePaint;
    /**
     * One Path shared by every trace in onDraw. Groups are separated by reset, and within a group
     * each moveTo opens a new contour, so contours stroked together are not joined to one another.
     */
    public final Path path;
    /**
     * Fixed at construction. onDraw copies width into middle and lays out all geometry from these
     * two values, not from the size the view is measured or laid out at.
     */
    public final int width, height;
    /**
     * unit = width / 60 and stepY = height / 100, both with integer division: a 1080 x 1920 view
     * gives unit 18 and stepY 19. Any unit under 3 makes the dot radius unit / 3 equal 0, and
     * below width 60 every unit offset collapses to 0.
     */
    public final int unit, stepY;
    /**
     * Stroked at unit / 2, so at unit 18 it is 9 wide against strokePaint's 4; onDraw uses it only
     * for the traces it hands this paint explicitly.
     */
    public final Paint accentPaint;
    /**
     * The RGB text that setBrightness appends after its alpha digits. It keeps the caller's value
     * only when the constructor takes the suffix branch; otherwise it is replaced by what rgbOf
     * returns for the chosen preset string.
     */
    public String suffix;
    /**
     * The constructor and setBrightness each leave this as a one-element array, and onDraw reads
     * only colors[0]. The entry must be a string Color.parseColor accepts, or the next onDraw
     * throws IllegalArgumentException.
     */
    public String[] colors;
    public final RectF bounds;    // reused for each rectangle drawn in onDraw

    /**
     * specificColor is a preset index, and -1 together with a non-null suffix selects the suffix
     * instead. specialTranslucent chooses between the fixed alpha "66" and the string
     * DrawSteps.withAlpha builds. Color.parseColor runs below, so an unparseable color throws from
     * this constructor rather than at first draw.
     */
    public PaletteView(Context context, int width, int height, int specificColor, String suffix, boolean specialTranslucent) {
        super(context);

        // Stored first because the branch below reads this.suffix, and the preset branch then
        // overwrites it.
        this.suffix = suffix;

        // Both conditions are needed for the suffix branch. With specificColor -1 but a null
        // suffix, the code falls through to the presets, and because -1 fails the range check
        // there, it ends at preset 0.
        if (specificColor == -1 && this.suffix != null) {
            // "#66" + suffix parses as #AARRGGBB only when suffix is six hex digits: suffix
            // "FF0000" gives "#66FF0000", while a shorter or non-hex suffix makes the parseColor
            // calls below throw.
            if (specialTranslucent)
                colors = new String[] {"#66" + this.suffix};
            else
                colors = new String[] {DrawSteps.withAlpha(20, new StringBuilder("#"), this.suffix)};
        } else {
            // A fresh list of twenty one-element arrays is built here; only the chosen array is
            // kept in colors, and the rest of the list is dropped.
            List<String[]> possibleColorList = getPossibleColorList();
            // An index from 0 to size - 1 picks that preset, so specificColor 3 gives "#260BD318".
            // Anything else, such as 25 or -1 with a null suffix, falls back to index 0,
            // "#2600FFFF".
            if (possibleColorList != null && specificColor >= 0 &&
                    specificColor < possibleColorList.size())
                colors = possibleColorList.get(specificColor);
            else
                colors = possibleColorList.get(0);
            // setBrightness builds on the preset's own RGB.
            this.suffix = rgbOf(colors[0]);
        }

        this.width = width;
        this.height = height;

        // Integer division happens once here, so every later offset is a whole multiple of the
        // rounded value: width 1000 gives unit 16, and 60 units then span 960 rather than 1000.
        unit = width / 60;
        // For height 1920 this is 19. It spaces the parallel horizontal lines and the fanned
        // bottom dots one step apart.
        stepY = height / 100;
        // Half a unit, used only as fillPaint's stroke width; for unit 18 it is 9.
        int nucleusRadius = unit / 2;

        // Allocated once and reset inside onDraw, so drawing a frame creates no new Path.
        path = new Path();
        // Only fillPaint gets ANTI_ALIAS_FLAG. strokePaint and accentPaint are created without it,
        // so dot edges are smoothed and line edges are not.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The color is parsed here so the paints start valid. onDraw parses colors[0] again on
        // every frame, because setBrightness can replace the array.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        // Dot size comes from the radius passed to drawCircle, unit / 3; with Style.FILL this
        // stroke width does not widen the circle.
        fillPaint.setStrokeWidth(nucleusRadius);

        // STROKE style with width unit / 4, which is 4 for unit 18 and 0 for any unit under 4.
        // Android draws a width-0 stroke as a one-pixel hairline, so lines still show on very
        // small views.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 4);
        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setColor(Color.parseColor(colors[0]));
        // unit / 2 and unit / 4 each round down, so the accent is exactly twice strokePaint's
        // width only when unit is a multiple of 4; unit 18 gives 9 against 4.
        accentPaint.setStrokeWidth(unit / 2);

        bounds = new RectF();
    }

    /**
     * Replaces the palette with one color made of the hex text of i followed by the suffix.
     */
    @Override
    public final void setBrightness(int i) {
        // The result must be exactly two hex digits for "#" + alpha + six-digit suffix to parse as
        // #AARRGGBB. That length depends on HexFormat.toAlphaHex for the value of i.
        String alphaStr = HexFormat.toAlphaHex(i);
        // suffix holds the RGB digits from the caller or from rgbOf, so the result reads "#" +
        // alpha + suffix; if toAlphaHex gives "80" and suffix is "FF0000", colors becomes
        // {"#80FF0000"}. Replacing the array instead of writing into colors[0] leaves the earlier
        // array untouched.
        colors = new String[] { "#" + alphaStr + suffix };
        // Only schedules a redraw. The new string is parsed when onDraw next runs, so an
        // unparseable value fails there and not in this method.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Returns the constant 20. The same number is passed to DrawSteps.withAlpha when the constructor builds
        // the translucent-off color from the suffix.
        return 20;
    }

    /**
     * Returns a new list on each call, so a caller may change it without affecting later calls.
     * All twenty entries share the alpha digits "26" and differ only in RGB. Mixed-case digits
     * such as "#26b3ffb3" are accepted because Color.parseColor reads the hex as a base-16 number.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // LinkedList.get(i) walks from the nearer end of the list, which stays cheap for twenty
        // entries.
        List<String[]> colorList = new LinkedList<>();

        // Position 0 is also the fallback the constructor takes for an out-of-range index, so
        // reordering entries changes both the numbering and the default color.
        colorList.add(new String[]{"#2600FFFF"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }

    /**
     * Empty override: this view does nothing when a selection is committed.
     */
    @Override
    public final void onSelectionCommitted() {}

    /**
     * Rebuilds the whole pattern on every call. Only the Path, RectF and Paint objects survive
     * between frames, and their contents are overwritten before use.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Called before the black fill below, so whatever the base class draws here ends up
        // covered by it.
        super.onDraw(canvas);

        // All horizontal geometry is a fraction of this full width. For 1080 x 1920, middle / 3 =
        // 360, middle / 5 = 216, middle / 8 = 135 and middle / 6 = 180.
        int middle = width;

        // Opaque black over the whole clip, so translucent colors such as the presets with alpha
        // digits "26" blend against black rather than against whatever lies behind the view.
        canvas.drawColor(Color.BLACK);

        // Re-reading the color each frame picks up any change made by setBrightness since the last
        // draw.
        fillPaint.setColor(Color.parseColor(colors[0]));
        // All three paints take the same color, so only style, stroke width and anti-aliasing tell
        // dots, traces and accents apart.
        strokePaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setColor(Color.parseColor(colors[0]));

        // dot rows near the top edge
        int i;
        // Dot rows at y = height / 40 start at x = middle / 3, with one dot per unit. For 1080 x
        // 1920 this row has six dots from x 360 to 450 at y 48.
        for (i = 0; i <= 5; i++)
            canvas.drawCircle(i * unit + middle / 3, height / 40, unit / 3, fillPaint);
        // Same y, starting 17 units in: fourteen dots from 666 to 900, leaving a gap between 450
        // and 666 after the first run.
        for (i = 0; i <= 13; i++)
            canvas.drawCircle(i * unit + (unit * 17 + middle / 3), height / 40, unit / 3, fillPaint);
        // Thirty-one dots at y = height / 25 (76) spanning 360 to 900, the full range the two runs
        // above cover with a gap.
        for (i = 0; i <= 30; i++)
            canvas.drawCircle(i * unit + middle / 3, height / 25, unit / 3, fillPaint);
        // Fourteen dots at y = height / 20 (96), starting from the x that DrawSteps.addScaled
        // returns for these arguments.
        for (i = 0; i <= 13; i++)
            canvas.drawCircle(i * unit + DrawSteps.addScaled(unit, 3, 2, middle / 3), height / 20, unit / 3, fillPaint);
        // Four dots from 666 to 720 on the same y as the row above.
        for (i = 0; i <= 3; i++)
            canvas.drawCircle(i * unit + (unit * 17 + middle / 3), height / 20, unit / 3, fillPaint);
        // The path steps of DrawSteps and the PathCurves and PathMath helpers all take the
        // path or canvas as their first argument. Their return values feed the next coordinate, so
        // the order of these calls matters.
        canvas.drawCircle(DrawSteps.addProduct(unit, 2, middle / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
        // Single dots at y = height / 20 + height / 60 (96 + 32 = 128), placed 10, 14 and 20 units
        // right of middle / 3: x 540, 612 and 720 for width 1080.
        canvas.drawCircle(unit * 10 + middle / 3, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(unit * 14 + middle / 3, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + middle / 3, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + middle / 3, height / 20 + height / 60, unit / 3, fillPaint);

        // traces coming in from the right edge, on a path emptied of the frame before's last trace
        path.reset();
        // The first trace starts on the right edge, since middle is the full width, at y = height
        // / 5 (384 for height 1920).
        path.moveTo(middle, height / 5);
        // Java evaluates the inner curveToX call first, so its segments reach the path before the
        // outer call's segments, and its return becomes the outer call's x. unit * 4 is then added
        // to give pointX.
        float pointX = unit * 4 + PathCurves.curveToX(path,
                PathCurves.curveToX(path, middle - middle / 4, height / 3, middle, 4, middle),
                height / 2, middle, 4, middle);
        pointX = unit * 4 + PathCurves.curveToX(path, pointX, height / 2 + height / 40, middle, 4, middle);
        pointX = unit * 8 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 30, middle, 4, middle);
        pointX = unit * 8 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 15, middle, 4, middle);
        // Vertical end segment at height * 3 / 4 + height / 15. Each term is divided separately,
        // so for 1920 this is 1440 + 128 = 1568.
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        // The end dot sits at a fixed x, unit * 8 + (middle - middle / 4) = 144 + 810 = 954,
        // computed without pointX, on the same y as the trace's last point.
        canvas.drawCircle(unit * 8 + (middle - middle / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset();
        // Each following right-edge trace starts one unit higher than the previous one, and its
        // end dot sits one unit further left (7, 6 and 5 units), so the four traces run side by
        // side.
        path.moveTo(middle, height / 5 - unit);
        // This trace reaches height / 3 with a straight lineTo, where the first trace used a curve
        // call for that leg.
        path.lineTo(middle - middle / 4 - unit, height / 3);
        pointX = unit * 3 + PathCurves.curveToX(path, middle - middle / 4 - unit, height / 2, middle, 4, middle);
        pointX = unit * 3 + PathCurves.curveToX(path, pointX, height / 2 + height / 40, middle, 4, middle);
        pointX = unit * 7 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 30, middle, 4, middle);
        pointX = unit * 7 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 15, middle, 4, middle);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        // End dot at unit * 7 + 810 = 936 for 1080 x 1920.
        canvas.drawCircle(unit * 7 + (middle - middle / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset();
        path.moveTo(middle, height / 5 - unit * 2);
        pointX = unit * 2 + PathCurves.curveToX(path,
                PathCurves.curveToX(path, middle - middle / 4 - unit * 2, height / 3, middle, 4, middle) - unit * 2,
                height / 2, middle, 4, middle);
        pointX = unit * 2 + PathCurves.curveToX(path, pointX, height / 2 + height / 40, middle, 4, middle);
        pointX = unit * 6 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 30, middle, 4, middle);
        pointX = unit * 6 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 15, middle, 4, middle);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 6 + (middle - middle / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset();
        path.moveTo(middle, height / 5 - unit * 3);
        // Here the curve call's return minus three units becomes the x of a plain lineTo at height
        // / 2, and the next leg is a fixed lineTo rather than a chained curve.
        path.lineTo(PathCurves.curveToX(path, middle - middle / 4 - unit * 3, height / 3, middle, 4, middle) - unit * 3, height / 2);
        path.lineTo(middle - middle / 4 + unit, height / 2 + height / 40);
        pointX = unit * 5 + PathCurves.curveToX(path, middle - middle / 4 + unit, height * 3 / 5 + height / 30, middle, 4, middle);
        pointX = unit * 5 + PathCurves.curveToX(path, pointX, height * 3 / 5 + height / 15, middle, 4, middle);
        path.lineTo(pointX, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        // End dot at unit * 5 + 810 = 900 for 1080 x 1920.
        canvas.drawCircle(unit * 5 + (middle - middle / 4), height * 3 / 4 + height / 15, unit / 3, fillPaint);

        // traces coming in from the top edge
        path.reset();
        // Reference trace from the top edge at x = middle / 5. For 1080 x 1920 it runs down to
        // (216, 384) and right 5 units to (306, 512). It then drops to (306, 768), shifts right to
        // (396, 896) and drops to (396, 1344). Finally it angles back to (135, 1728) and ends
        // straight down at (135, 1920).
        path.moveTo(middle / 5, 0);
        path.lineTo(middle / 5, height / 5);
        path.lineTo(middle / 5, height / 5);
        path.lineTo(middle / 5 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 5, height * 2 / 5);
        path.lineTo(middle / 5 + unit * 5, height * 2 / 5);
        path.lineTo(middle / 5 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 10, height * 70 / 100);
        path.lineTo(middle / 8, height * 90 / 100);
        path.lineTo(middle / 8, height);
        // Stroked with accentPaint, so this reference trace is wider than the offset copies that
        // follow.
        canvas.drawPath(path, accentPaint);

        // From here until the next drawPath, every segment accumulates in this one path, and the
        // whole set is stroked once with strokePaint.
        path.reset();
        path.moveTo(middle / 5 + unit, 0);
        // The x of this point is what PathMath.waveX returns. Because arguments are evaluated
        // before lineTo runs, anything waveX adds to the path lands before this segment.
        path.lineTo(PathMath.waveX(path, middle / 5 + unit, height / 5, middle, 5, unit), height / 5);
        path.lineTo(DrawSteps.addProduct(unit, 5, middle / 5, unit), height / 5 + height / 15);
        path.lineTo(DrawSteps.addProduct(unit, 5, middle / 5, unit), height * 2 / 5);
        path.lineTo(DrawSteps.addProduct(unit, 5, middle / 5, unit), height * 2 / 5);
        path.lineTo(DrawSteps.addProduct(unit, 10, middle / 5, unit), height * 2 / 5 + height / 15);
        path.lineTo(
                PathMath.waveX(
                        path,
                        PathMath.waveX(
                                path,
                                DrawSteps.addProduct(unit, 10, middle / 5, unit),
                                height * 70 / 100,
                                middle, 8, unit
                        ),
                        height * 90 / 100,
                        middle,
                        8, unit
                ),
                height
        );
        // Offset copies of the reference trace: after the start point, every point equals the
        // reference point shifted right by k units, with k going from 2 to 8 across these
        // contours. Only the start x differs; it is PathMath.fanX's return plus the same k units.
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 2, 0);
        path.lineTo(middle / 5 + unit * 2, height / 5);
        path.lineTo(middle / 5 + unit * 2, height / 5);
        path.lineTo(middle / 5 + unit * 2 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 2 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 2 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 2 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 2 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 2 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 2 + middle / 8, height);
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 3, 0);
        path.lineTo(middle / 5 + unit * 3, height / 5);
        path.lineTo(middle / 5 + unit * 3, height / 5);
        path.lineTo(middle / 5 + unit * 3 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 3 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 3 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 3 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 3 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 3 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 3 + middle / 8, height);
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 4, 0);
        path.lineTo(middle / 5 + unit * 4, height / 5);
        path.lineTo(middle / 5 + unit * 4, height / 5);
        path.lineTo(middle / 5 + unit * 4 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 4 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 4 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 4 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 4 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 4 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 4 + middle / 8, height);
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 5, 0);
        path.lineTo(middle / 5 + unit * 5, height / 5);
        path.lineTo(middle / 5 + unit * 5, height / 5);
        path.lineTo(middle / 5 + unit * 5 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 5 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 5 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 5 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 5 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 5 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 5 + middle / 8, height);
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 6, 0);
        path.lineTo(middle / 5 + unit * 6, height / 5);
        path.lineTo(middle / 5 + unit * 6, height / 5);
        path.lineTo(middle / 5 + unit * 6 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 6 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 6 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 6 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 6 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 6 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 6 + middle / 8, height);
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) + unit * 7, 0);
        path.lineTo(middle / 5 + unit * 7, height / 5);
        path.lineTo(middle / 5 + unit * 7, height / 5);
        path.lineTo(middle / 5 + unit * 7 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 7 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 7 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 7 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 7 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 7 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 7 + middle / 8, height);
        // This call passes accentPaint to PathMath.fanX where its neighbours pass strokePaint. The
        // contour is still stroked with strokePaint when the shared path is drawn.
        path.moveTo(PathMath.fanX(canvas, path, accentPaint, middle, 5) + unit * 8, 0);
        path.lineTo(middle / 5 + unit * 8, height / 5);
        path.lineTo(middle / 5 + unit * 8, height / 5);
        path.lineTo(middle / 5 + unit * 8 + unit * 5, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 8 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 8 + (unit * 5), height * 2 / 5);
        path.lineTo(middle / 5 + unit * 8 + (unit * 10), height * 2 / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 8 + (unit * 10), height * 70 / 100);
        path.lineTo(unit * 8 + middle / 8, height * 90 / 100);
        path.lineTo(unit * 8 + middle / 8, height);

        // traces bending towards the left edge
        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) - unit * 2, 0);
        // Contours bending to the left edge. Each drops to height / 5, shifts right by height / 5
        // + height / 15 and runs down to height / 3. It then returns to its own column at height /
        // 3 + height / 12, descends to height / 2 + height / 12 and ends at x = 0. The
        // integer-offset contours sit 2, 3 and 4 units left of middle / 5.
        path.lineTo(middle / 5 - unit * 2, height / 5);
        path.lineTo(middle / 5 - unit * 2, height / 5);
        // The shift is five units to the right: from middle / 5 - 2 units to middle / 5 + 3 units,
        // which is 180 to 270 for width 1080.
        path.lineTo(middle / 5 + unit * 3, height / 5 + height / 15);
        path.lineTo(unit * 3 + middle / 5, height / 3);
        path.lineTo(middle / 5 - unit * 2, height / 3 + height / 12);
        path.lineTo(middle / 5 - unit * 2, height / 2 + height / 12);
        // Ends on the left edge. The y is what DrawSteps.lineToThenScale returns after receiving
        // the path, so any segments it adds come before this final one.
        path.lineTo(0, DrawSteps.lineToThenScale(path, unit * 3, height * 7 / 10, height, 7, 10));

        path.moveTo(PathMath.ratioOffset(unit, 5, 2, PathMath.fanX(canvas, path, strokePaint, middle, 5)), 0);
        path.lineTo(PathMath.ratioOffset(unit, 5, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 5, 2, middle / 5), height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 5, 2, middle / 5), height / 5 + height / 15);
        path.lineTo(DrawSteps.addScaled(unit, 5, 2, middle / 5), height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 5, 2, middle / 5), height / 3 + height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 5, 2, middle / 5), height / 2 + height / 12);
        path.lineTo(0, DrawSteps.lineToThenScale(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);

        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) - unit * 3, 0);
        path.lineTo(middle / 5 - unit * 3, height / 5);
        path.lineTo(middle / 5 - unit * 3, height / 5);
        path.lineTo(middle / 5 + unit * 2, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit * 2, height / 3);
        path.lineTo(middle / 5 - unit * 3, height / 3 + height / 12);
        path.lineTo(middle / 5 - unit * 3, height / 2 + height / 12);
        // Fixed second-to-last point at x = unit * 3 - unit / 2 (45 for unit 18), before the end
        // on the left edge at height * 7 / 10 - unit, 1344 - 18 = 1326.
        path.lineTo(unit * 3 - unit / 2, PathMath.ratioOffsetY(height, 7, 10, unit));
        path.lineTo(0, height * 7 / 10 - unit);

        path.moveTo(PathMath.ratioOffset(unit, 7, 2, PathMath.fanX(canvas, path, strokePaint, middle, 5)), 0);
        path.lineTo(PathMath.ratioOffset(unit, 7, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 7, 2, middle / 5), height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2, middle / 5), height / 5 + height / 15);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2, middle / 5), height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 7, 2, middle / 5), height / 3 + height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 7, 2, middle / 5), height / 2 + height / 12);
        path.lineTo(0, PathMath.ratioOffset(unit, 3, 2,
                DrawSteps.lineToThenScale(path, PathMath.ratioOffset(unit, 3, 4, unit * 3),
                        PathMath.ratioOffset(unit, 3, 2, height * 7 / 10), height, 7, 10)));

        path.moveTo(PathMath.fanX(canvas, path, strokePaint, middle, 5) - unit * 4, 0);
        path.lineTo(middle / 5 - unit * 4, height / 5);
        // The two waveX results are chained: the first returns the x fed to the second, and the
        // second's return becomes this contour's x at height / 3.
        pointX = PathMath.waveX(path, middle / 5 - unit * 4, height / 5, middle, 5, unit);
        path.lineTo(PathMath.waveX(path, pointX, height / 5 + height / 15, middle, 5, unit), height / 3);
        path.lineTo(middle / 5 - unit * 4, height / 3 + height / 12);
        path.lineTo(middle / 5 - unit * 4, height / 2 + height / 12);
        path.lineTo(0, DrawSteps.lineToThenScale(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);

        path.moveTo(PathMath.ratioOffset(unit, 9, 2, PathMath.fanX(canvas, path, strokePaint, middle, 5)), 0);
        path.lineTo(PathMath.ratioOffset(unit, 9, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 9, 2, middle / 5), height / 5);
        path.lineTo(middle / 5 + unit / 2, height / 5 + height / 15);
        path.lineTo(middle / 5 + unit / 2, height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 9, 2, middle / 5), height / 3 + height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 9, 2, middle / 5), height / 2 + height / 12);
        path.lineTo(0, PathMath.ratioOffset(unit, 5, 2,
                DrawSteps.lineToThenScale(path, PathMath.ratioOffset(unit, 4, 3, unit * 3),
                        PathMath.ratioOffset(unit, 5, 2, height * 7 / 10), height, 7, 10)));

        // This contour begins at y = height / 12 (160 for height 1920) instead of on the top edge.
        path.moveTo(PathMath.ratioOffset(unit, 11, 2, PathMath.fanX(canvas, path, strokePaint, middle, 5)), height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 5);
        path.lineTo(middle / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(middle / 5 - unit / 2, height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 3 + height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 2 + height / 12);
        path.lineTo(0, PathMath.ratioOffset(unit, 7, 2,
                DrawSteps.lineToThenScale(path, PathMath.ratioOffset(unit, 3, 4, unit * 2),
                        PathMath.ratioOffset(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // One call strokes every contour added since the last reset, all with strokePaint.
        canvas.drawPath(path, strokePaint);

        // Dot at y = height / 12 on the row where the contour above begins; its x comes from
        // PathMath.ratioOffset on middle / 5.
        canvas.drawCircle(PathMath.ratioOffset(unit, 11, 2, middle / 5),
                height / 12,
                unit / 3,
                fillPaint);

        path.reset();
        // Starts exactly at the dot's center, with the same x and y arguments the dot above was
        // drawn with.
        path.moveTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 5);
        path.lineTo(middle / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(middle / 5 - unit / 2, height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 3 + height / 12);
        path.lineTo(PathMath.ratioOffset(unit, 11, 2, middle / 5), height / 2 + height / 12);
        path.lineTo(0, PathMath.ratioOffset(unit, 7, 2,
                DrawSteps.lineToThenScale(path, PathMath.ratioOffset(unit, 3, 4, unit * 2),
                        PathMath.ratioOffset(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(PathMath.ratioOffset(unit, 11, 2, middle / 5),
                height / 12,
                unit / 3,
                fillPaint);

        path.reset();
        // The next four traces each begin lower and further left, and each gets a dot at its own
        // start point. Their start rows are height / 11, / 10, / 9 and / 8, which is 174, 192, 213
        // and 240 for height 1920. This one starts at middle / 5 - 6 units, x 108.
        path.moveTo(middle / 5 - unit * 6, height / 11);
        path.lineTo(middle / 5 - unit * 6, height / 5);
        // curveToY's return is stored in pointX and then fed back as the x of a second curveToY,
        // so the second call depends on the first having run.
        pointX = PathCurves.curveToY(path, middle / 5 - unit * 6, height / 5, middle, 5, unit);
        path.lineTo(PathCurves.curveToY(path, pointX, height / 5 + height / 15, middle, 5, unit), height / 3);
        path.lineTo(middle / 5 - unit * 6, height / 3 + height / 12);
        path.lineTo(middle / 5 - unit * 6, height / 2 + height / 12);
        path.lineTo(0, DrawSteps.lineToThenScale(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);

        // Dot on the trace's start point, (108, 174) for 1080 x 1920.
        canvas.drawCircle(middle / 5 - unit * 6, height / 11, unit / 3, fillPaint);

        path.reset();
        path.moveTo(PathMath.ratioOffset(unit, 13, 2, middle / 5), height / 10);
        path.lineTo(PathMath.ratioOffset(unit, 13, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 13, 2, middle / 5), height / 5);
        path.lineTo(PathMath.ratioOffset(unit, 3, 2, middle / 5), height / 5 + height / 15);
        path.lineTo(PathMath.ratioOffset(unit, 3, 2, middle / 5), height / 3);
        path.lineTo(PathMath.ratioOffset(unit, 13, 2, middle / 5), height / 3 + height / 12);
        // pointX is set here only to be passed into the curveToX call below, which takes unit
        // rather than middle as its third argument.
        pointX = PathMath.ratioOffset(unit, 13, 2, middle / 5);
        path.lineTo(0, PathMath.ratioOffset(unit, 9, 2,
                DrawSteps.lineToThenScale(path, PathCurves.curveToX(path, pointX, height / 2 + height / 12, unit, 4, unit),
                        PathMath.ratioOffset(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(PathMath.ratioOffset(unit, 13, 2, middle / 5),
                height / 10,
                unit / 3,
                fillPaint);

        path.reset();
        // Starts at middle / 5 - 7 units, x 90 for width 1080, and at y = height / 9.
        path.moveTo(middle / 5 - unit * 7, height / 9);
        path.lineTo(middle / 5 - unit * 7, height / 5);
        path.lineTo(middle / 5 - unit * 7, height / 5);
        path.lineTo(middle / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(middle / 5 - unit * 2, height / 3);
        path.lineTo(middle / 5 - unit * 7, height / 3 + height / 12);
        // The curve result becomes the x that lineToThenScale starts from, and it is evaluated
        // before the final lineTo to the left edge.
        pointX = PathCurves.curveToX(path, middle / 5 - unit * 7, height / 2 + height / 12, unit, 2, unit);
        path.lineTo(0, DrawSteps.lineToThenScale(path, pointX, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 5 - unit * 7, height / 9, unit / 3, fillPaint);

        path.reset();
        // Starts at middle / 5 - 8 units (72) and at height / 8 (240). The last trace of this
        // group is stroked with accentPaint.
        path.moveTo(middle / 5 - unit * 8, height / 8);
        path.lineTo(middle / 5 - unit * 8, height / 5);
        path.lineTo(middle / 5 - unit * 8, height / 5);
        path.lineTo(middle / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(middle / 5 - unit * 3, height / 3);
        path.lineTo(middle / 5 - unit * 8, height / 3 + height / 12);
        // Two nested lineToThenScale calls. The inner one runs first, and its result minus six
        // units becomes the outer one's y. The outer result minus six units is the final y on the
        // left edge.
        path.lineTo(0,
                DrawSteps.lineToThenScale(
                        path,
                        0,
                        DrawSteps.lineToThenScale(
                                path,
                                middle / 5 - unit * 8,
                                height / 2 + height / 12,
                                height,
                                7,
                                10) - unit * 6,
                        height,
                        7,
                        10)
                        - unit * 6);
        canvas.drawPath(path, accentPaint);

        // Dot on the start point, (72, 240) for 1080 x 1920.
        canvas.drawCircle(middle / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        // horizontal lines across the middle
        path.moveTo(0, PathCurves.spanOf(
                path,
                height,
                2, 5
        ));
        // Horizontal lines across the middle, each built and drawn as its own group. This lead-in
        // runs flat to x = unit * 3 (54) at y = height * 2 / 5 (768 for height 1920).
        path.lineTo(unit * 3, height * 2 / 5);
        pointX = PathCurves.curveToX(path,
                DrawSteps.lineToThenScale(path, middle / 3, height * 3 / 5, middle, 2, 3),
                height * 3 / 5, middle, 4, middle);
        // lineToThenSubtract receives the curve result as its x and returns the x for this point
        // at height / 2. The line then ends on the right edge at height * 2 / 5 + height / 15
        // (896).
        path.lineTo(DrawSteps.lineToThenSubtract(path, pointX, height / 2, unit, 3, middle), height / 2);
        path.lineTo(middle, height * 2 / 5 + height / 15);
        canvas.drawPath(path, accentPaint);

        path.reset();
        // The following lines are offset from the first by multiples of stepY; this one's depth is
        // 768 + 19 = 787 for height 1920.
        int curDepth = height * 2 / 5 + stepY;
        // lineTo on a freshly reset path with no moveTo. Android starts such a contour at (0, 0),
        // unless the spanStart call, which receives the path and runs first, has already added a
        // point.
        path.lineTo(PathCurves.spanStart(
                path,
                0,
                curDepth,
                unit, 5, 2)
                , DrawSteps.addScaled(height, 2, 5, stepY)
        );
        // turnX keeps the curve's x so the next point can add half a unit to it. Its inputs are
        // the first line's values shifted by unit / 2 and stepY.
        int turnX = PathCurves.curveToX(path,
                unit / 2 + DrawSteps.lineToThenScale(path, middle / 3 - unit / 2, DrawSteps.addScaled(height, 3, 5, stepY), middle, 2, 3),
                DrawSteps.addScaled(height, 3, 5, stepY), middle, 4, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, unit / 2 + turnX, height / 2 + stepY, unit, 3, middle), height / 2 + stepY);
        // Ends on the right edge at the first line's end y plus stepY: 896 + 19 = 915.
        path.lineTo(middle, height * 2 / 5 + height / 15 + stepY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // All y values of this line pass through DrawSteps.addScaled(stepY, 3, 2, ...) applied to
        // the first line's rows: height * 2 / 5, height * 3 / 5, height / 2 and the right-edge
        // end.
        path.moveTo(0, DrawSteps.addScaled(stepY, 3, 2, height * 2 / 5));
        path.lineTo(PathCurves.curveToY(path, unit * 2, DrawSteps.addScaled(stepY, 3, 2, height * 2 / 5), middle, 3, unit),
                DrawSteps.addScaled(stepY, 3, 2, height * 3 / 5));
        // Fixed point at x = middle * 2 / 3 + unit, 720 + 18 = 738 for width 1080.
        path.lineTo(middle * 2 / 3 + unit, DrawSteps.addScaled(stepY, 3, 2, height * 3 / 5));
        path.lineTo(DrawSteps.lineToThenSubtract(
                path,
                middle - middle / 4 + unit
                , DrawSteps.addScaled(stepY, 3, 2, height / 2)
                , unit, 3, middle)
                , DrawSteps.addScaled(stepY, 3, 2, height / 2));
        // The right-edge end comes from the first line's end y through the same addScaled call.
        path.lineTo(middle, DrawSteps.addScaled(stepY, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Like the line one step lower, this starts with lineTo on an empty path. Its offsets are
        // negative: y = height * 2 / 5 - stepY / 2, 768 - 9 = 759.
        path.lineTo(PathCurves.spanStart(
                path,
                0,
                height * 2 / 5 - stepY / 2,
                unit, 7, 2)
                , height * 2 / 5 - stepY / 2
        );
        path.lineTo(
                PathCurves.curveToX(
                        path,
                        DrawSteps.lineToThenScale(
                                path,
                                unit / 2 + middle / 3,
                                height * 3 / 5 - stepY / 2,
                                middle,
                                2, 3) - unit / 2,
                        height * 3 / 5 - stepY / 2,
                        middle, 4, middle) - unit / 2
                , height / 2 - stepY / 2);
        // unit * 7 / 2 multiplies before dividing, so an odd unit keeps its half: unit 17 gives
        // 119 / 2 = 59, where (unit / 2) * 7 would give 56. For width 1080 the x is 1080 - 63 =
        // 1017.
        path.lineTo(middle - unit * 7 / 2, height / 2 - stepY / 2);
        // Ends on the right edge one full stepY above the first line's end: 896 - 19 = 877.
        path.lineTo(middle, height * 2 / 5 + height / 15 - stepY);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts on the left edge one stepY above the first line, at 768 - 19 = 749.
        path.moveTo(0, height * 2 / 5 - stepY);
        path.lineTo(PathMath.waveX(path, unit * 4, PathMath.ratioOffsetY(height, 2, 5, stepY), middle, 3, unit),
                PathMath.ratioOffsetY(height, 3, 5, stepY));
        // pointX is the curve's x minus half a unit. It is then passed to lineToThenSubtract with
        // 4, where the lines above pass 3.
        pointX = PathCurves.curveToX(path, middle * 2 / 3 - unit,
                PathMath.ratioOffsetY(height, 3, 5, stepY), middle, 4, middle) - unit / 2;
        path.lineTo(DrawSteps.lineToThenSubtract(path, pointX, height / 2 - stepY, unit, 4, middle), height / 2 - stepY);
        path.lineTo(middle, PathMath.ratioOffset(stepY, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.lineTo(PathCurves.spanStart(
                path,
                0,
                PathMath.ratioOffset(stepY, 3, 2, height * 2 / 5),
                unit, 9, 2)
                , PathMath.ratioOffset(stepY, 3, 2, height * 2 / 5)
        );
        path.lineTo(PathMath.ratioOffset(
                unit,
                3, 2, DrawSteps.lineToThenScale(
                        path,
                        DrawSteps.addScaled(unit, 3, 2, middle / 3),
                        PathMath.ratioOffset(stepY, 3, 2, height * 3 / 5),
                        middle, 2, 3))
                , PathMath.ratioOffset(stepY, 3, 2, height * 3 / 5));
        // Fixed point at middle - middle / 4 - unit, 810 - 18 = 792 for width 1080.
        path.lineTo(middle - middle / 4 - unit, PathMath.ratioOffset(stepY, 3, 2, height / 2));
        // unit * 9 / 2 is 81 for unit 18, so x = 999.
        path.lineTo(middle - unit * 9 / 2, PathMath.ratioOffset(stepY, 3, 2, height / 2));
        path.lineTo(middle, PathMath.ratioOffset(stepY, 5, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The line two steps above the first: a straight lead-in at y = height * 2 / 5 - 2 *
        // stepY, from x 0 to 5 units, so 0 to 90 at y 730 for 1080 x 1920.
        path.moveTo(0, height * 2 / 5 - stepY * 2);
        path.lineTo(unit * 5, height * 2 / 5 - stepY * 2);
        // The innermost lineToThenScale runs first, and its result minus two units feeds curveToX.
        // That result goes through PathMath.ratioOffset to become the x given to
        // lineToThenSubtract with 5. Its return is the x of this point at height / 2 - 2 * stepY
        // (922).
        path.lineTo(DrawSteps.lineToThenSubtract(
                path,
                PathMath.ratioOffset(unit, 3, 2,
                        PathCurves.curveToX(
                                path,
                                DrawSteps.lineToThenScale(
                                        path,
                                        unit * 2 + middle / 3,
                                        height * 3 / 5 - stepY * 2,
                                        middle,
                                        2, 3)
                                        - unit * 2,
                                height * 3 / 5 - stepY * 2,
                                middle, 4, middle)), height / 2 - stepY * 2, unit, 5, middle), height / 2 - stepY * 2);
        path.lineTo(middle, PathMath.ratioOffset(stepY, 7, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);

        // fanned traces rising from the bottom edge
        path.reset();
        // Fanned traces from the bottom, with eleven dots climbing one stepY apart at y = height -
        // height / 4 - k * stepY for k from 0 to 10: 1440 up to 1250 for height 1920. The
        // innermost spanStart is evaluated first, then the two lineToThenScale calls outward, each
        // adding five units.
        path.lineTo(unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 5 + DrawSteps.lineToThenScale(path, PathCurves.spanStart(path, middle * 3 / 5, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5),
                height - height / 5, middle, 3, 5), height - height / 4);
        // The dot's x is rebuilt from PathMath.waveStartX plus five units, not read back from the
        // path.
        canvas.drawCircle(unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5),
                height - height / 4, unit / 3, fillPaint);

        // startX is computed first because the spanStart call below takes it as its x. Each
        // nesting level of this trace adds another unit / 2 over the k = 0 trace.
        float startX = unit / 2 + PathCurves.spanOf(path, middle, 3, 5);
        path.lineTo(unit / 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit / 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                        unit / 2 + PathCurves.spanStart(path, startX, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5)),
                height - height / 5, middle, 3, 5)), height - height / 4 - stepY);
        // This dot is one stepY above the previous dot, at 1421 for height 1920.
        canvas.drawCircle(unit / 2 + (unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY, unit / 3, fillPaint);

        // Fresh path for the k = 2 trace, starting on the bottom edge at middle * 3 / 5 + unit,
        // 648 + 18 = 666 for width 1080.
        path.reset();
        path.moveTo(middle * 3 / 5 + unit, height);
        path.lineTo(DrawSteps.addProduct(unit, 5,
                DrawSteps.lineToThenScale(path,
                        DrawSteps.addProduct(unit, 5,
                                DrawSteps.lineToThenScale(path, middle * 3 / 5 + unit, height - height / 6, middle, 3, 5), unit),
                        height - height / 5, middle, 3, 5),
                unit), height - height / 4 - stepY * 2);
        canvas.drawCircle(DrawSteps.addProduct(unit, 5, PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5), unit),
                height - height / 4 - stepY * 2, unit / 3, fillPaint);

        startX = DrawSteps.addScaled(unit, 3, 2, PathCurves.spanOf(path, middle, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 3, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                        DrawSteps.addScaled(unit, 3, 2,
                                unit * 5 + DrawSteps.lineToThenScale(path,
                                        DrawSteps.addScaled(unit, 3, 2, PathCurves.spanStart(path, startX, height, middle, 3, 5)),
                                        height - height / 6, middle, 3, 5)),
                        height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 3);
        canvas.drawCircle(DrawSteps.addScaled(unit, 3, 2, unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 3, unit / 3, fillPaint);

        // Where the offset is written in whole units, it grows by half a unit per step: unit / 2
        // at k = 1, then 2, 3, 4 and 5 units at k = 4, 6, 8 and 10. The odd steps in between use
        // DrawSteps.addScaled with 3, 5, 7 and 9 over 2.
        startX = unit * 2 + PathCurves.spanOf(path, middle, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                        unit * 2 + PathCurves.spanStart(path, startX, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5)),
                height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 4, unit / 3, fillPaint);

        startX = DrawSteps.addScaled(unit, 5, 2, PathCurves.spanOf(path, middle, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 5, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                        DrawSteps.addScaled(unit, 5, 2,
                                unit * 5 + DrawSteps.lineToThenScale(path,
                                        DrawSteps.addScaled(unit, 5, 2, PathCurves.spanStart(path, startX, height, middle, 3, 5)),
                                        height - height / 6, middle, 3, 5)),
                        height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 5);
        canvas.drawCircle(DrawSteps.addScaled(unit, 5, 2, unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 5, unit / 3, fillPaint);

        startX = unit * 3 + PathCurves.spanOf(path, middle, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 3 + (unit * 5 + DrawSteps.lineToThenScale(path,
                        unit * 3 + PathCurves.spanStart(path, startX, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5)),
                height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 6, unit / 3, fillPaint);

        startX = DrawSteps.addScaled(unit, 7, 2, PathCurves.spanOf(path, middle, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 7, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                        DrawSteps.addScaled(unit, 7, 2,
                                unit * 5 + DrawSteps.lineToThenScale(path,
                                        DrawSteps.addScaled(unit, 7, 2, PathCurves.spanStart(path, startX, height, middle, 3, 5)),
                                        height - height / 6, middle, 3, 5)),
                        height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 7);
        canvas.drawCircle(DrawSteps.addScaled(unit, 7, 2, unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 7, unit / 3, fillPaint);

        startX = unit * 4 + PathCurves.spanOf(path, middle, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 4 + (unit * 5 + DrawSteps.lineToThenScale(path,
                        unit * 4 + PathCurves.spanStart(path, startX, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5)),
                height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 8, unit / 3, fillPaint);

        startX = DrawSteps.addScaled(unit, 9, 2, PathCurves.spanOf(path, middle, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 9, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                        DrawSteps.addScaled(unit, 9, 2,
                                unit * 5 + DrawSteps.lineToThenScale(path,
                                        DrawSteps.addScaled(unit, 9, 2, PathCurves.spanStart(path, startX, height, middle, 3, 5)),
                                        height - height / 6, middle, 3, 5)),
                        height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 9);
        canvas.drawCircle(DrawSteps.addScaled(unit, 9, 2, unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 9, unit / 3, fillPaint);

        // Last of the fan, k = 10, with its dot 10 * stepY (190 for stepY 19) above the first one.
        startX = unit * 5 + PathCurves.spanOf(path, middle, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 5 + (unit * 5 + DrawSteps.lineToThenScale(path,
                        unit * 5 + PathCurves.spanStart(path, startX, height, middle, 3, 5),
                        height - height / 6, middle, 3, 5)),
                height - height / 5, middle, 3, 5)), height - height / 4 - stepY * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + PathMath.waveStartX(canvas, path, strokePaint, middle, 3, 5)),
                height - height / 4 - stepY * 10, unit / 3, fillPaint);

        path.reset();
        // Five traces climb from the bottom edge toward the middle, stepping five units left at
        // each jog. The first runs from (450, 1920) up to (450, 1600) and shifts to (360, 1536).
        // It then rises to the y from PathMath.ratioOffset, shifts to (270, 1280) and ends at
        // (270, 960), where its dot is drawn.
        path.moveTo(middle / 2 - unit * 5, height);
        path.lineTo(middle / 2 - unit * 5, height - height / 6);
        path.lineTo(middle / 2 - unit * 10, height - height / 5);
        path.lineTo(middle / 2 - unit * 10, PathMath.ratioOffset(height, 29, 100, height));
        path.lineTo(middle / 2 - unit * 15, height - height / 3);
        path.lineTo(middle / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(middle / 2 - unit * 5, height);
        path.lineTo(middle / 2 - unit * 5, height - height / 6);
        path.lineTo(middle / 2 - unit * 10, height - height / 5);
        path.lineTo(middle / 2 - unit * 10, PathMath.ratioOffset(height, 29, 100, height));
        path.lineTo(middle / 2 - unit * 15, height - height / 3);
        path.lineTo(middle / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        // The remaining traces repeat that shape with their bottom x at 7, 9 and 3 units left of
        // middle / 2, and each ends ten units further left than it starts.
        path.moveTo(middle / 2 - unit * 7, height);
        path.lineTo(middle / 2 - unit * 7, height - height / 6);
        path.lineTo(middle / 2 - unit * 12, height - height / 5);
        path.lineTo(middle / 2 - unit * 12, PathMath.ratioOffset(height, 29, 100, height));
        path.lineTo(middle / 2 - unit * 17, height - height / 3);
        path.lineTo(middle / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(middle / 2 - unit * 9, height);
        path.lineTo(middle / 2 - unit * 9, height - height / 6);
        path.lineTo(middle / 2 - unit * 14, height - height / 5);
        path.lineTo(middle / 2 - unit * 14, PathMath.ratioOffset(height, 29, 100, height));
        path.lineTo(middle / 2 - unit * 19, height - height / 3);
        path.lineTo(middle / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(middle / 2 - unit * 3, height);
        path.lineTo(middle / 2 - unit * 3, height - height / 6);
        path.lineTo(middle / 2 - unit * 8, height - height / 5);
        path.lineTo(middle / 2 - unit * 8, PathMath.ratioOffset(height, 29, 100, height));
        path.lineTo(middle / 2 - unit * 13, height - height / 3);
        path.lineTo(middle / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(middle / 2 - unit * 13, height / 2, unit / 3, fillPaint);

        // stepped traces along the upper right
        path.reset();
        // Stepped traces along the right side. The first segments go from (middle - 2 units, 0)
        // down to the right edge at height / 4 + stepY: (1044, 0), (1062, 38), (1062, 480), (1080,
        // 499) for 1080 x 1920.
        path.moveTo(middle - unit * 2, 0);
        path.lineTo(middle - unit, stepY * 2);
        path.lineTo(middle - unit, height / 4);
        path.lineTo(middle, height / 4 + stepY);
        // edgeX comes from PathMath.waveEndX with the canvas, path and strokePaint. It then passes
        // through PathCurves.curveBack and DrawSteps.lineToThenSubtract, whose return is the x of
        // a point at height / 4.
        float edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 5, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 2, middle), stepY * 4, unit, 2, middle),
                height / 4);
        // Each return to the right edge is one step lower, at stepY * k + height / 4 for k from 2
        // to 9, which is 518 to 651 for height 1920. The waveEndX and curveBack counts rise by one
        // with each step.
        path.lineTo(middle, stepY * 2 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 6, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 3, middle), stepY * 4, unit, 3, middle),
                height / 4);
        path.lineTo(middle, stepY * 3 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 7, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 4, middle), stepY * 4, unit, 4, middle),
                height / 4);
        path.lineTo(middle, stepY * 4 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 8, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 5, middle), stepY * 4, unit, 5, middle),
                height / 4);
        path.lineTo(middle, stepY * 5 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 9, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 6, middle), stepY * 4, unit, 6, middle),
                height / 4);
        path.lineTo(middle, stepY * 6 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 10, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 7, middle), stepY * 4, unit, 7, middle),
                height / 4);
        path.lineTo(middle, stepY * 7 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 11, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 8, middle), stepY * 4, unit, 8, middle),
                height / 4);
        path.lineTo(middle, stepY * 8 + height / 4);
        edgeX = PathMath.waveEndX(canvas, path, strokePaint, unit, 12, middle);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathCurves.curveBack(path, edgeX, 0, unit, 9, middle), stepY * 4, unit, 9, middle),
                height / 4);
        path.lineTo(middle, stepY * 9 + height / 4);

        // concentric squares around a common center
        int xAx = PathMath.waveStartX(canvas, path, strokePaint, middle, 60, 100);
        // The squares share one center. Its x comes from PathMath.waveStartX with 60 and 100, and
        // its y is height * 20 / 100, 384 for height 1920.
        int yAx = height * 20 / 100;
        // Half the side of the first square: middle / 20 is computed in integers (54 for width
        // 1080) before being widened to float.
        float heartVector = middle / 20;

        // Each square extends heartVector on every side of the center, so its side is 2 *
        // heartVector. Sixteen squares are drawn, and the half-sides written in whole units step
        // by unit / 2 per square: 54, 63, 72, then 90, 108 and so on up to unit * 7 + 54 = 180.
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        // unit / 2 and middle / 20 are each rounded down before they are added.
        heartVector = unit / 2 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = middle / 20 + unit;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        // The remaining sizes in this sequence are DrawSteps.addScaled(unit, n, 2, middle / 20)
        // with n = 3, 5, and so on up to 15.
        heartVector = DrawSteps.addScaled(unit, 3, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 2 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 5, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 3 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 7, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 4 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 9, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 5 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 11, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 6 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 13, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        heartVector = unit * 7 + middle / 20;
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);
        heartVector = DrawSteps.addScaled(unit, 15, 2, middle / 20);
        bounds.set(xAx - heartVector, yAx - heartVector, xAx + heartVector, yAx + heartVector);
        canvas.drawRect(bounds, strokePaint);

        // traces along the bottom left
        path.reset();
        // The bottom-left trace chains nested DrawSteps.lineToThenScale calls. Each result is the x the next waypoint
        // starts from, so reordering the nesting changes the shape.
        path.moveTo(0, height);
        // From the bottom-left corner the trace rises to (middle / 6, height - height / 8) and
        // then to height - height / 5, which is (180, 1680) and (180, 1536) for 1080 x 1920.
        path.lineTo(middle / 6, height - height / 8);
        path.lineTo(middle / 6, height - height / 5);
        // Seven nested calls. The innermost, with 44 and 100, runs first, and the outermost, with
        // 85 and 100, runs last. The numbers passed alongside 100 rise from 44 to 85 moving
        // outward, as the y values move down the view.
        path.lineTo(DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + middle / 5, height - height / 5 - height / 20, middle, 44, 100),
                height - height / 4, middle, 60, 100),
                height - height / 3, middle, 75, 100),
                height - height / 3, middle, 80, 100),
                stepY * 3 + (height - height / 3), middle, 80, 100),
                stepY * 2 + (height - height / 4), middle, 85, 100),
                stepY * 6 + (height - height / 4), middle, 85, 100),
                height);
        // The only trace of the bottom-left group stroked with accentPaint.
        canvas.drawPath(path, accentPaint);

        path.reset();
        // The second contour starts on the left edge stepY * 3 / 2 above the bottom; 57 / 2 rounds
        // to 28, so y is 1892 for height 1920.
        path.moveTo(0, height - stepY * 3 / 2);
        path.lineTo(PathCurves.curveToY(path, middle / 6 - unit, height - height / 8, middle, 6, unit), height - height / 5);
        path.lineTo(DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + middle / 5, height - height / 5 - height / 20 - stepY, middle, 43, 100),
                height - height / 5 - height / 20 - stepY, middle, 60, 100),
                height - height / 3 - stepY, middle, 75, 100),
                height - height / 3 - stepY, middle, 75, 100),
                height - height / 3 - stepY);
        // Fixed points after the nested calls. First x = middle * 80 / 100 + unit (864 + 18 = 882)
        // at stepY * 3 + (height - height / 3) = 1337, then down to height - height / 4 + stepY =
        // 1459.
        path.lineTo(middle * 80 / 100 + unit, stepY * 3 + (height - height / 3));
        path.lineTo(middle * 80 / 100 + unit, height - height / 4 + stepY);
        // x = middle * 85 / 100 + unit, 918 + 18 = 936, at y 1535, then straight down to the
        // bottom edge.
        path.lineTo(middle * 85 / 100 + unit, stepY * 5 + (height - height / 4));
        path.lineTo(middle * 85 / 100 + unit, height);
        // A new contour in the same path opens on the left edge at the y that PathMath.waveEndX
        // returns for stepY, 2 and height. Both contours are stroked together below.
        path.moveTo(0, PathMath.waveEndX(canvas, path, strokePaint, stepY, 2, height));
        path.lineTo(PathMath.ratioOffset(unit, 3, 2, middle / 6), height - height / 8);
        path.lineTo(PathMath.ratioOffset(unit, 3, 2, middle / 6), height - height / 5);
        // bendX holds the x after six nested lineToThenScale calls and two unit * 2 additions, so
        // it can be handed to the inner call of the final lineTo.
        float bendX = unit * 2 + DrawSteps.lineToThenScale(path,
                unit * 2 + DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + middle / 5,
                        PathMath.ratioOffset(stepY, 3, 2, height - height / 5 - height / 20), middle, 43, 100),
                PathMath.ratioOffset(stepY, 3, 2, height - height / 5 - height / 20), middle, 60, 100),
                PathMath.ratioOffset(stepY, 3, 2, height - height / 3), middle, 75, 100),
                PathMath.ratioOffset(stepY, 3, 2, height - height / 3), middle, 75, 100),
                PathMath.ratioOffset(stepY, 3, 2, height - height / 3), middle, 80, 100),
                DrawSteps.addScaled(stepY, 7, 2, height - height / 3), middle, 80, 100);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2,
                DrawSteps.lineToThenScale(path,
                        DrawSteps.addScaled(unit, 3, 2, DrawSteps.lineToThenScale(path, bendX, stepY / 2 + (height - height / 4), middle, 85, 100)),
                        stepY * 5 + (height - height / 4) - stepY / 2, middle, 85, 100)), height);
        canvas.drawPath(path, strokePaint);

        // dot rows across the middle
        for (i = 0; i <= 5; i++)
            canvas.drawCircle(i * unit + middle / 8, (height / 2) - height / 15 + (height / 40), unit / 3, fillPaint);
        // The middle dot rows repeat the top rows' layout from x = middle / 8 (135) instead of
        // middle / 3. Their base y is height / 2 - height / 15 (832) plus height / 40, / 25 or /
        // 20, giving 880, 908 and 928 for height 1920. This row has four dots from 441 to 495, on
        // the same y as the six-dot row before it.
        for (i = 0; i <= 3; i++)
            canvas.drawCircle(i * unit + (unit * 17 + middle / 8), (height / 2) - height / 15 + (height / 40), unit / 3, fillPaint);
        // Twenty-one dots spanning 135 to 495, the range the two shorter runs above reach with a
        // gap between them.
        for (i = 0; i <= 20; i++)
            canvas.drawCircle(i * unit + middle / 8, (height / 2) - height / 15 + (height / 25), unit / 3, fillPaint);
        for (i = 0; i <= 13; i++)
            canvas.drawCircle(i * unit + DrawSteps.addScaled(unit, 3, 2, middle / 8), (height / 2) - height / 15 + (height / 20), unit / 3, fillPaint);
        // Four dots from 441 to 495 on the last row's y, 928.
        for (i = 0; i <= 3; i++)
            canvas.drawCircle(i * unit + (unit * 17 + middle / 8), (height / 2) - height / 15 + (height / 20), unit / 3, fillPaint);
    }
}
