/*
 * Draws a fixed pattern on a black background, all in one translucent colour: rows of dots,
 * stepped line traces that end in dots, and nested squares. The constructor settles the colour
 * string in colors, either from a caller-given hex value or from one of twenty presets chosen by
 * index. It also derives every size from the width and height it is given. On each pass, onDraw
 * copies colors[0] into its three paints and draws every shape with one reused Path and RectF,
 * passing that path to PathSteps, PathMath and DrawSteps calls whose return values become later
 * coordinates. setBrightness rebuilds colors from colorHex and invalidates, so the next onDraw
 * shows the new colour.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;

import format.HexFormat;
import util.ColorUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements the BaseColorView hooks: a default brightness of 20, a list of twenty single-colour
 * presets, a selection callback that does nothing, the drawing itself, and a brightness setter
 * that swaps the colour string. Its geometry is fixed at construction, because unit, rowOffset,
 * width and height are final and nothing here recomputes them when the view is resized.
 */
public final class PatternView extends BaseColorView {
    /**
     * RGB part that setBrightness appends after its alpha digits. It comes from the constructor
     * argument for a custom colour, or from rgbOf(colors[0]) when a preset is used, and
     * setBrightness reads it but never changes it.
     */
    public String colorHex;
    /**
     * Colour strings for the view, of which only element 0 is read, by the constructor and by
     * every onDraw. An empty array would therefore fail with an index error there. Within this
     * class it is replaced as a whole, by the constructor and by setBrightness, rather than edited
     * in place.
     */
    public String[] colors;
    /**
     * Anti-aliased fill used for every dot in onDraw; each dot has radius unit/3, 6 pixels when
     * unit is 18.
     */
    public final Paint fillPaint;
    /**
     * Stroke paint for most traces and for all sixteen squares, unit/4 wide.
     */
    public final Paint strokePaint;
    /**
     * Stroke paint twice as wide as strokePaint (unit/2). It is passed directly to four drawPath
     * calls and handed once to drawResetPart, to mark a few traces more heavily than their
     * neighbours.
     */
    public final Paint accentPaint;
    /**
     * One Path reused for every trace in onDraw, so no Path is allocated while drawing. Each trace
     * is rebuilt on it after a reset or after a helper call that receives it.
     */
    public final Path path;
    /**
     * Rectangle reused for each concentric square; it is set to new bounds just before each
     * drawRect.
     */
    public final RectF bounds;
    /**
     * Grid step, width/60 in whole pixels: 18 for a 1080-wide view. Dot spacing, dot radius,
     * stroke widths and most gaps between parallel traces are multiples or fractions of it. Below
     * 60 pixels of width it is 0, and all those sizes collapse to 0.
     */
    public final int unit;
    /**
     * Small vertical step, height/100 in whole pixels (19 for a 1920-high view). It staggers the y
     * positions of the middle, zigzag and bottom traces so that they run parallel a little apart.
     */
    public final int rowOffset;
    /**
     * Width the pattern is laid out for. It is taken from the constructor rather than from
     * measured layout, so a view laid out at another size still draws at this size.
     */
    public final int width;
    public final int height;

    /**
     * Chooses the colour first, then fixes the geometry and creates the three paints. fixedAlpha
     * only matters when index is -1 and colorHex is non-null; every other call reads the preset
     * list.
     */
    public PatternView(Context context, int width, int height, int index, String colorHex, boolean fixedAlpha) {
        super(context);
        this.colorHex = colorHex;
        // Example: index -1 with a colorHex takes this branch. Index -1 with a null colorHex falls
        // to the else branch, where -1 fails the range test and preset 0 is used.
        if (index == -1 && colorHex != null) {
            // With fixedAlpha the alpha prefix is "#66". Otherwise the prefix is produced by the
            // DrawSteps.withAlpha helper. In both cases colorHex is expected to hold only the RGB digits
            // without a leading '#', so that Color.parseColor receives an eight-digit ARGB string.
            this.colors = new String[] {fixedAlpha ? ColorUtil.concat("#66", colorHex) : DrawSteps.withAlpha(20, new StringBuilder("#"), colorHex)};
        } else {
            // getPossibleColorList builds a fresh list on each call, so the array picked from it
            // here is what colors holds from now on.
            List<String[]> possibleColorList = getPossibleColorList();
            // Valid indexes are 0 to 19, matching the twenty presets; index 3, for example,
            // selects the fourth entry.
            if (possibleColorList != null && 0 <= index && index < possibleColorList.size()) {
                this.colors = possibleColorList.get(index);
            } else {
                // Any other index, such as 25 or -2, falls back to the first preset instead of
                // failing. The list built in this final class is never null.
                this.colors = possibleColorList.get(0);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorHex = rgbOf(colors[0]);
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives 18, and a width of 1000 gives 16 rather than
        // 16.67. Every later size inherits this truncation.
        this.unit = width / 60;
        // Integer division: a height of 1920 gives 19, and a height of 1000 gives 10.
        this.rowOffset = height / 100;
        // Half the grid step, 9 when unit is 18, used only as the fill paint's stroke width.
        int halfUnit = unit / 2;
        this.path = new Path();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so dots get smooth edges. The two stroke paints
        // below are created without flags.
        Paint fillPaint = new Paint(1);
        this.fillPaint = fillPaint;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // malformed custom colour fails here, during construction, before any drawing.
        fillPaint.setColor(Color.parseColor(this.colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(halfUnit);
        Paint strokePaint = new Paint();
        this.strokePaint = strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        // unit/4 truncates: with unit 18 the stroke is 4 pixels. Any unit below 4 gives width 0,
        // which Android draws as a one-pixel hairline.
        strokePaint.setStrokeWidth(unit / 4);
        Paint accentPaint = new Paint();
        this.accentPaint = accentPaint;
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setColor(Color.parseColor(this.colors[0]));
        // Accent strokes are unit/2 wide, 9 pixels when unit is 18, about twice the normal stroke.
        accentPaint.setStrokeWidth(unit / 2);
        this.bounds = new RectF();
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed brightness of 20, the same number the constructor passes to DrawSteps.withAlpha
        // for a custom colour without fixedAlpha.
        return 20;
    }

    /**
     * Builds a new list on every call, holding twenty one-element arrays in a fixed order. The
     * constructor's index is a position in this list.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> lista = new LinkedList<>();
        // Every entry is an eight-digit ARGB string whose alpha digits are 26 hex, which is 38 of
        // 255 or about 15% opacity. Strokes that overlap or are drawn twice therefore show more
        // strongly. parseColor accepts the lower-case entries as well.
        lista.add(new String[]{"#2600FFFF"});
        lista.add(new String[]{"#26FF0000"});
        lista.add(new String[]{"#26FFCD02"});
        lista.add(new String[]{"#260BD318"});
        lista.add(new String[]{"#2687CEFA"});
        lista.add(new String[]{"#26b3ffb3"});
        lista.add(new String[]{"#26C86EDF"});
        lista.add(new String[]{"#26808000"});
        lista.add(new String[]{"#26F0A30A"});
        lista.add(new String[]{"#26A04000"});
        lista.add(new String[]{"#26CCCCCC"});
        lista.add(new String[]{"#2676608A"});
        lista.add(new String[]{"#2687794E"});
        lista.add(new String[]{"#26D80073"});
        lista.add(new String[]{"#266D8764"});
        lista.add(new String[]{"#26825A2C"});
        lista.add(new String[]{"#264d79ff"});
        lista.add(new String[]{"#26ff6600"});
        lista.add(new String[]{"#266A00FF"});
        lista.add(new String[]{"#261BA1E2"});
        return lista;
    }

    /**
     * Committing a selection has no effect here; the colour in use changes through the constructor
     * and through setBrightness.
     */
    @Override
    public final void onSelectionCommitted() {
    }

    /**
     * Redraws the whole pattern on every call, in this order: background, top dot rows, right-edge
     * traces, top-edge traces, middle traces, bottom stepped traces, right zigzags, squares,
     * bottom traces and middle dot rows. Where shapes overlap, later ones paint over earlier ones,
     * so the order decides how the translucent strokes stack.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black covers whatever was drawn before, so the translucent pattern colour always
        // sits over black, whatever the previous frame held.
        canvas.drawColor(Color.BLACK);
        Paint fillPaint = this.fillPaint;
        // The colour is re-read from colors on every draw because setBrightness replaces the array
        // after construction. Without this, the paints would keep the colour chosen in the
        // constructor.
        fillPaint.setColor(Color.parseColor(this.colors[0]));
        Paint strokePaint = this.strokePaint;
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        accentPaint.setColor(Color.parseColor(this.colors[0]));
        // The fields are copied to locals once. All coordinates below use int arithmetic, so every
        // division truncates before the value reaches the canvas as a float.
        int unit = this.unit;
        int height = this.height;
        int width = this.width;
        // Dot rows along the top edge
        for (int i = 0; i <= 5; i++) {
            // Six dots (i = 0 to 5) one unit apart, starting at width/3. For 1080x1920 they run
            // from x = 360 to 450 at y = 48, with radius 6.
            canvas.drawCircle(unit * i + width / 3, height / 40, unit / 3, fillPaint);
        }
        // Fourteen dots on the same row after a gap, starting 17 units past width/3: x = 666 to
        // 900 when unit is 18.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, fillPaint);
        }
        // Thirty-one evenly spaced dots from width/3 to 30 units past it (360 to 900), at y =
        // height/25 = 76.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle(unit * i + width / 3, height / 25, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots on the third row, at y = height/20 = 96, starting at the
            // DrawSteps.addScaled result based on width/3.
            canvas.drawCircle(unit * i + DrawSteps.addScaled(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }
        // Four dots on the third row, 17 to 20 units past width/3: x = 666 to 720 when unit is 18.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, fillPaint);
        }
        // The last two circles are identical, so that spot is drawn twice and gains alpha.
        canvas.drawCircle(DrawSteps.addProduct(unit, 2, width / 3, unit), height / 60 + height / 20, unit / 3, fillPaint);
        // Single dots at y = height/60 + height/20 = 32 + 96 = 128. This one is at x = 540, and
        // the next ones are at 612 and 720.
        canvas.drawCircle(unit * 10 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 14 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);
        canvas.drawCircle(unit * 20 + width / 3, height / 60 + height / 20, unit / 3, fillPaint);

        // Traces coming in from the right edge
        Path path = this.path;
        // Each of the four right-edge traces starts at the right border and steps inward. The
        // helper returns an x that the next step builds on, so each call both extends the path and
        // yields the next coordinate. The calls must stay in this order. The reset drops the last
        // trace of the frame before.
        path.reset();
        // The first right-edge trace starts on the right border at y = height/5, which is (1080,
        // 384) for 1080x1920.
        path.moveTo(width, height / 5);
        float x = unit * 4 + PathSteps.lineToThenPart(path,
                PathSteps.lineToThenPart(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width);
        x = unit * 4 + PathSteps.lineToThenPart(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 8 + PathSteps.lineToThenPart(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 8 + PathSteps.lineToThenPart(path, x, height / 15 + height * 3 / 5, width, 4, width);
        // The trace ends at y = height/15 + 3*height/4 = 128 + 1440 = 1568, at the x returned by
        // the last helper call.
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        // The end dot has its own fixed x, width - width/4 + 8 units = 810 + 144 = 954. The next
        // three traces put theirs 7, 6 and 5 units in, so the four dots sit one unit apart.
        canvas.drawCircle(unit * 8 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();
        // The second trace starts one unit higher on the border (y = 366) and runs straight to
        // (width - width/4 - unit, height/3) = (792, 640).
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        x = unit * 3 + PathSteps.lineToThenPart(path, width - width / 4 - unit, height / 2, width, 4, width);
        x = unit * 3 + PathSteps.lineToThenPart(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 7 + PathSteps.lineToThenPart(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 7 + PathSteps.lineToThenPart(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 7 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();
        // The third trace starts two units above the first, at (1080, 348).
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + PathSteps.lineToThenPart(path,
                PathSteps.lineToThenPart(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2,
                height / 2, width, 4, width);
        x = unit * 2 + PathSteps.lineToThenPart(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 6 + PathSteps.lineToThenPart(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 6 + PathSteps.lineToThenPart(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 6 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();
        // The fourth trace starts three units above the first, at (1080, 330).
        path.moveTo(width, height / 5 - unit * 3);
        path.lineTo(PathSteps.lineToThenPart(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3,
                height / 2);
        // This corner is hard-coded at (width - width/4 + unit, height/40 + height/2) = (828,
        // 1008), not chained from a helper result like the other traces.
        path.lineTo(width - width / 4 + unit, height / 40 + height / 2);
        x = unit * 5 + PathSteps.lineToThenPart(path, width - width / 4 + unit, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 5 + PathSteps.lineToThenPart(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 5 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);

        // Traces coming down from the top edge
        path.reset();
        // The first top-edge trace uses plain lineTo calls. It goes down from (216, 0) to (216,
        // 384), right 5 units to (306, 512), down to 768, right again to (396, 896), and down to
        // 1344. It then runs diagonally to (width/8, 1728) = (135, 1728) and down to the bottom
        // edge.
        path.moveTo(width / 5, 0.0f);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height / 15 + height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        // Only this first top-edge trace is stroked with the wider accentPaint by a direct
        // drawPath call.
        canvas.drawPath(path, accentPaint);
        path.reset();
        // The second top trace starts one unit right of the first, at x = 234.
        path.moveTo(width / 5 + unit, 0.0f);
        path.lineTo(PathMath.lineToAndShift(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(DrawSteps.addProduct(unit, 5, width / 5, unit), height / 15 + height / 5);
        path.lineTo(DrawSteps.addProduct(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(DrawSteps.addProduct(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(DrawSteps.addProduct(unit, 10, width / 5, unit), height / 15 + height * 2 / 5);
        path.lineTo(PathMath.lineToAndShift(path,
                PathMath.lineToAndShift(path, DrawSteps.addProduct(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit),
                height * 90 / 100, width, 8, unit), height);
        // drawResetPart receives the canvas, the path built so far and a paint; its result plus 2
        // units is this trace's start x. Every later point in the block is the first trace's point
        // moved right by 2 units, for example (252, 384) and (171, 1728).
        path.moveTo(unit * 2 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);
        // The same shape moved 3 units right. The blocks below repeat it at 4 through 8 units, one
        // unit further each time.
        path.moveTo(unit * 3 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);
        path.moveTo(unit * 4 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);
        path.moveTo(unit * 5 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);
        path.moveTo(unit * 6 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);
        path.moveTo(unit * 7 + PathMath.drawResetPart(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);
        // This is the only drawResetPart call given accentPaint instead of strokePaint.
        path.moveTo(unit * 8 + PathMath.drawResetPart(canvas, path, accentPaint, width, 5), 0.0f);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);
        // From here the copies move left. This trace runs at width/5 - 2 units (180) and jogs 5
        // units right to width/5 + 3 units (270) at y 512. It then descends to height/3 = 640,
        // returns to 180 at y 800, descends to 1120 and heads to the left edge near height*7/10 =
        // 1344.
        path.moveTo(PathMath.drawResetPart(canvas, path, strokePaint, width, 5) - unit * 2, 0.0f);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 2);
        path.lineTo(0.0f, DrawSteps.lineToThenScale(path, unit * 3, height * 7 / 10, height, 7, 10));
        path.moveTo(PathMath.subtractScaled(unit, 5, 2, PathMath.drawResetPart(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(PathMath.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 5, 2, width / 5), height / 15 + height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 5, 2, width / 5), height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 5, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, DrawSteps.lineToThenScale(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
        // Three units left of width/5 (162). The jog still lands 5 units to its right, at width/5
        // + 2 units (252).
        path.moveTo(PathMath.drawResetPart(canvas, path, strokePaint, width, 5) - unit * 3, 0.0f);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 2);
        // This trace ends with explicit points: x = unit*3 - unit/2 = 45, then (0, height*7/10 -
        // unit) = (0, 1326) on the left edge.
        path.lineTo(unit * 3 - unit / 2, PathMath.scaledMinus(height, 7, 10, unit));
        path.lineTo(0.0f, height * 7 / 10 - unit);
        path.moveTo(PathMath.subtractScaled(unit, 7, 2, PathMath.drawResetPart(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(PathMath.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 7, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f,
                PathMath.subtractScaled(unit, 3, 2,
                DrawSteps.lineToThenScale(path, PathMath.subtractScaled(unit, 3, 4, unit * 3),
                PathMath.subtractScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));
        path.moveTo(PathMath.drawResetPart(canvas, path, strokePaint, width, 5) - unit * 4, 0.0f);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(PathMath.lineToAndShift(path,
                PathMath.lineToAndShift(path, width / 5 - unit * 4, height / 5, width, 5, unit),
                height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 2);
        path.lineTo(0.0f, DrawSteps.lineToThenScale(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);
        path.moveTo(PathMath.subtractScaled(unit, 9, 2, PathMath.drawResetPart(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(PathMath.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 9, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f,
                PathMath.subtractScaled(unit, 5, 2,
                DrawSteps.lineToThenScale(path, PathMath.subtractScaled(unit, 4, 3, unit * 3),
                PathMath.subtractScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));
        // Unlike the copies above, this trace begins at y = height/12 (160) rather than at the top
        // edge.
        path.moveTo(PathMath.subtractScaled(unit, 11, 2, PathMath.drawResetPart(canvas, path, strokePaint, width, 5)),
                height / 12);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f,
                PathMath.subtractScaled(unit, 7, 2,
                DrawSteps.lineToThenScale(path, PathMath.subtractScaled(unit, 3, 4, unit * 2),
                PathMath.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // The trace is stroked and then capped with a dot at its top. The steps below redraw the
        // same trace and dot a second time, which doubles their alpha.
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();
        path.moveTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f,
                PathMath.subtractScaled(unit, 7, 2,
                DrawSteps.lineToThenScale(path, PathMath.subtractScaled(unit, 3, 4, unit * 2),
                PathMath.subtractScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PathMath.subtractScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();
        // The next traces start lower and further left, each capped by a dot at its start. For
        // height 1920, height/11, /10, /9 and /8 give y = 174, 192, 213 and 240. This one starts
        // at (width/5 - 6 units, 174) = (108, 174).
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(PathSteps.lineToThenOffset(path,
                PathSteps.lineToThenOffset(path, width / 5 - unit * 6, height / 5, width, 5, unit),
                height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 2);
        path.lineTo(0.0f, DrawSteps.lineToThenScale(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();
        path.moveTo(PathMath.subtractScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(PathMath.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(PathMath.subtractScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathMath.subtractScaled(unit, 13, 2, width / 5), height / 12 + height / 3);
        path.lineTo(0.0f,
                PathMath.subtractScaled(unit, 9, 2,
                DrawSteps.lineToThenScale(path, PathSteps.lineToThenPart(path, PathMath.subtractScaled(unit, 13, 2, width / 5),
                height / 12 + height / 2, unit, 4, unit),
                PathMath.subtractScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(PathMath.subtractScaled(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
        path.reset();
        // Starts at (90, 213) and jogs five units right, to width/5 - 2 units = 180, at y 512.
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 12 + height / 3);
        path.lineTo(0.0f, DrawSteps.lineToThenScale(path,
                PathSteps.lineToThenPart(path, width / 5 - unit * 7, height / 12 + height / 2, unit, 2, unit),
                height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);
        path.reset();
        // Starts at (72, 240) and jogs to 162; this trace is stroked with accentPaint at the end
        // of its block.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 12 + height / 3);
        path.lineTo(0.0f,
                DrawSteps.lineToThenScale(path, 0.0f,
                DrawSteps.lineToThenScale(path, width / 5 - unit * 8, height / 12 + height / 2, height, 7, 10) - unit * 6,
                height, 7, 10) - unit * 6);
        canvas.drawPath(path, accentPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        // Horizontal traces across the middle
        path.moveTo(0.0f, PathSteps.resetThenScale(path, height, 2, 5));
        path.lineTo(unit * 3, height * 2 / 5);
        path.lineTo(DrawSteps.lineToThenSubtract(path,
                PathSteps.lineToThenPart(path, DrawSteps.lineToThenScale(path, width / 3, height * 3 / 5, width, 2, 3),
                height * 3 / 5, width, 4, width), height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height / 15 + height * 2 / 5);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // The other middle traces repeat the first with vertical shifts based on rowOffset. The
        // shifts written out here are +rowOffset, -rowOffset/2, -rowOffset and -2*rowOffset, which
        // is +19, -9, -19 and -38 pixels for height 1920.
        int rowOffset = this.rowOffset;
        path.lineTo(PathSteps.moveToThenScale(path, 0.0f, height * 2 / 5 + rowOffset, unit, 5, 2),
                DrawSteps.addScaled(height, 2, 5, rowOffset));
        // pointX keeps the helper result so that the next lineTo can add unit/2 to it.
        int pointX = PathSteps.lineToThenPart(path,
                unit / 2 + DrawSteps.lineToThenScale(path, width / 3 - unit / 2, DrawSteps.addScaled(height, 3, 5, rowOffset), width, 2, 3),
                DrawSteps.addScaled(height, 3, 5, rowOffset), width, 4, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, unit / 2 + pointX, height / 2 + rowOffset, unit, 3, width), height / 2 + rowOffset);
        // This trace ends on the right border at 896 + 19 = 915.
        path.lineTo(width, height / 15 + height * 2 / 5 + rowOffset);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(0.0f, DrawSteps.addScaled(rowOffset, 3, 2, height * 2 / 5));
        path.lineTo(PathSteps.lineToThenOffset(path, unit * 2, DrawSteps.addScaled(rowOffset, 3, 2, height * 2 / 5), width, 3, unit),
                DrawSteps.addScaled(rowOffset, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + unit, DrawSteps.addScaled(rowOffset, 3, 2, height * 3 / 5));
        path.lineTo(DrawSteps.lineToThenSubtract(path, width - width / 4 + unit, DrawSteps.addScaled(rowOffset, 3, 2, height / 2), unit, 3, width),
                DrawSteps.addScaled(rowOffset, 3, 2, height / 2));
        path.lineTo(width, DrawSteps.addScaled(rowOffset, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.lineTo(PathSteps.moveToThenScale(path, 0.0f, height * 2 / 5 - rowOffset / 2, unit, 7, 2),
                height * 2 / 5 - rowOffset / 2);
        path.lineTo(PathSteps.lineToThenPart(path,
                DrawSteps.lineToThenScale(path, unit / 2 + width / 3, height * 3 / 5 - rowOffset / 2, width, 2, 3) - unit / 2,
                height * 3 / 5 - rowOffset / 2, width, 4, width) - unit / 2, height / 2 - rowOffset / 2);
        // Explicit corner at width - 7*unit/2 = 1080 - 63 = 1017 and y = 960 - 9 = 951. The end
        // point on the next line shifts by a whole rowOffset (to 877) rather than half.
        path.lineTo(width - unit * 7 / 2, height / 2 - rowOffset / 2);
        path.lineTo(width, height / 15 + height * 2 / 5 - rowOffset);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(0.0f, height * 2 / 5 - rowOffset);
        path.lineTo(PathMath.lineToAndShift(path, unit * 4, PathMath.scaledMinus(height, 2, 5, rowOffset), width, 3, unit),
                PathMath.scaledMinus(height, 3, 5, rowOffset));
        path.lineTo(DrawSteps.lineToThenSubtract(path,
                PathSteps.lineToThenPart(path, width * 2 / 3 - unit, PathMath.scaledMinus(height, 3, 5, rowOffset),
                width, 4, width) - unit / 2, height / 2 - rowOffset, unit, 4, width), height / 2 - rowOffset);
        path.lineTo(width, PathMath.subtractScaled(rowOffset, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.lineTo(PathSteps.moveToThenScale(path, 0.0f, PathMath.subtractScaled(rowOffset, 3, 2, height * 2 / 5), unit, 9, 2),
                PathMath.subtractScaled(rowOffset, 3, 2, height * 2 / 5));
        path.lineTo(PathMath.subtractScaled(unit, 3, 2,
                DrawSteps.lineToThenScale(path, DrawSteps.addScaled(unit, 3, 2, width / 3), PathMath.subtractScaled(rowOffset, 3, 2, height * 3 / 5),
                width, 2, 3)), PathMath.subtractScaled(rowOffset, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, PathMath.subtractScaled(rowOffset, 3, 2, height / 2));
        path.lineTo(width - unit * 9 / 2, PathMath.subtractScaled(rowOffset, 3, 2, height / 2));
        path.lineTo(width, PathMath.subtractScaled(rowOffset, 5, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();
        // The lowest shift: this trace starts at (0, 730) and runs flat to (5 units, 730) = (90,
        // 730).
        path.moveTo(0.0f, height * 2 / 5 - rowOffset * 2);
        path.lineTo(unit * 5, height * 2 / 5 - rowOffset * 2);
        path.lineTo(DrawSteps.lineToThenSubtract(path,
                PathMath.subtractScaled(unit, 3, 2,
                PathSteps.lineToThenPart(path,
                DrawSteps.lineToThenScale(path, unit * 2 + width / 3, height * 3 / 5 - rowOffset * 2, width, 2, 3) - unit * 2,
                height * 3 / 5 - rowOffset * 2, width, 4, width)), height / 2 - rowOffset * 2, unit, 5, width),
                height / 2 - rowOffset * 2);
        path.lineTo(width, PathMath.subtractScaled(rowOffset, 7, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);

        // Stepped traces rising from the bottom edge
        path.reset();
        // The first of eleven bottom traces climbs from the bottom edge through y = height -
        // height/6 (1600) and height - height/5 (1536) to height - height/4 (1440). Each step adds
        // 5 units to the x the helper returns. The innermost call runs first, so the points are
        // added from the bottom up.
        path.lineTo(unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 5 + DrawSteps.lineToThenScale(path, PathSteps.moveToThenScale(path, width * 3 / 5, height, width, 3, 5),
                height - height / 6, width, 3, 5),
                height - height / 5, width, 3, 5), height - height / 4);
        // The dot caps the trace's top end. Its x is 5 units past the value from drawResetScaled,
        // which also receives the canvas, the path and strokePaint.
        canvas.drawCircle(unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5), height - height / 4,
                unit / 3, fillPaint);
        // Each following trace ends one rowOffset higher than the one before: 1440 - k*19 for k =
        // 1 to 10, reaching 1250 for height 1920. Their x bases move right in half-unit steps,
        // written out as unit/2, unit and 2 to 5 units, with DrawSteps.addScaled results in
        // between.
        int step = PathSteps.resetThenScale(path, width, 3, 5);
        step = PathSteps.moveToThenScale(path, unit / 2 + step, height, width, 3, 5);
        step = unit * 5 + DrawSteps.lineToThenScale(path, unit / 2 + step, height - height / 6, width, 3, 5);
        step = unit * 5 + DrawSteps.lineToThenScale(path, unit / 2 + step, height - height / 5, width, 3, 5);
        path.lineTo(unit / 2 + step, height - height / 4 - rowOffset);
        step = unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + step, height - height / 4 - rowOffset, unit / 3, fillPaint);
        path.reset();
        // This trace starts exactly at (width*3/5 + unit, height) = (666, 1920).
        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(DrawSteps.addProduct(unit, 5,
                DrawSteps.lineToThenScale(path,
                DrawSteps.addProduct(unit, 5,
                DrawSteps.lineToThenScale(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit),
                height - height / 5, width, 3, 5),
                unit), height - height / 4 - rowOffset * 2);
        canvas.drawCircle(DrawSteps.addProduct(unit, 5, PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5), unit),
                height - height / 4 - rowOffset * 2, unit / 3, fillPaint);
        x = DrawSteps.addScaled(unit, 3, 2, PathSteps.resetThenScale(path, width, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 3, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 3, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 3, 2, PathSteps.moveToThenScale(path, x, height, width, 3, 5)), height - height / 6,
                width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 3);
        canvas.drawCircle(DrawSteps.addScaled(unit, 3, 2,
                unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 3, unit / 3, fillPaint);
        x = unit * 2 + PathSteps.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 2 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 2 + PathSteps.moveToThenScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 4, unit / 3, fillPaint);
        x = DrawSteps.addScaled(unit, 5, 2, PathSteps.resetThenScale(path, width, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 5, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 5, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 5, 2, PathSteps.moveToThenScale(path, x, height, width, 3, 5)), height - height / 6,
                width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 5);
        canvas.drawCircle(DrawSteps.addScaled(unit, 5, 2,
                unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 5, unit / 3, fillPaint);
        x = unit * 3 + PathSteps.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 3 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 3 + PathSteps.moveToThenScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 6, unit / 3, fillPaint);
        x = DrawSteps.addScaled(unit, 7, 2, PathSteps.resetThenScale(path, width, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 7, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 7, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 7, 2, PathSteps.moveToThenScale(path, x, height, width, 3, 5)),
                height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 7);
        canvas.drawCircle(DrawSteps.addScaled(unit, 7, 2,
                unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 7, unit / 3, fillPaint);
        x = unit * 4 + PathSteps.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 4 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 4 + PathSteps.moveToThenScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 8, unit / 3, fillPaint);
        x = DrawSteps.addScaled(unit, 9, 2, PathSteps.resetThenScale(path, width, 3, 5));
        path.lineTo(DrawSteps.addScaled(unit, 9, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 9, 2,
                unit * 5 + DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 9, 2, PathSteps.moveToThenScale(path, x, height, width, 3, 5)),
                height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 9);
        canvas.drawCircle(DrawSteps.addScaled(unit, 9, 2,
                unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 9, unit / 3, fillPaint);
        x = unit * 5 + PathSteps.resetThenScale(path, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 5 + (unit * 5 + DrawSteps.lineToThenScale(path,
                unit * 5 + PathSteps.moveToThenScale(path, x, height, width, 3, 5), height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - rowOffset * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + PathMath.drawResetScaled(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - rowOffset * 10, unit / 3, fillPaint);
        // Five traces rise and move left from the bottom edge to y = height/2. Each goes up to
        // 1600, steps 5 units left at 1536, climbs, steps 5 more units left at height - height/3 =
        // 1280, then climbs to 960, where it gets a dot. Starting at width/2 - 5 units, the x runs
        // 450, then 360, then 270.
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PathMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        // Identical to the trace just drawn, so this path and its dot are drawn twice.
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, PathMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        // The same shape, started 7, 9 and then 3 units left of width/2 in the blocks below: x =
        // 414, 378 and 486 when unit is 18.
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, PathMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, PathMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, PathMath.subtractScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);

        // Zigzag traces along the right edge
        path.reset();
        // The first right-edge zigzag runs from (width - 2 units, 0) = (1044, 0) to (1062, 38),
        // down to (1062, height/4 = 480), then out to the right edge at 480 + 19 = 499.
        path.moveTo(width - unit * 2, 0.0f);
        path.lineTo(width - unit, rowOffset * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + rowOffset);
        // Each block hands the previous zigzag to drawResetOffset with a count that grows from 5
        // to 12, and builds the next zigzag from the returned x. Each zigzag ends on the right
        // edge one rowOffset lower than the one before: 518, 537 and so on, up to 651 for the
        // ninth.
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 5, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 2, width), rowOffset * 4,
                unit, 2, width), height / 4);
        path.lineTo(width, rowOffset * 2 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 6, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 3, width), rowOffset * 4,
                unit, 3, width), height / 4);
        path.lineTo(width, rowOffset * 3 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 7, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 4, width), rowOffset * 4,
                unit, 4, width), height / 4);
        path.lineTo(width, rowOffset * 4 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 8, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 5, width), rowOffset * 4,
                unit, 5, width), height / 4);
        path.lineTo(width, rowOffset * 5 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 9, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 6, width), rowOffset * 4,
                unit, 6, width), height / 4);
        path.lineTo(width, rowOffset * 6 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 10, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 7, width), rowOffset * 4,
                unit, 7, width), height / 4);
        path.lineTo(width, rowOffset * 7 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 11, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 8, width), rowOffset * 4,
                unit, 8, width), height / 4);
        path.lineTo(width, rowOffset * 8 + height / 4);
        x = PathMath.drawResetOffset(canvas, path, strokePaint, unit, 12, width);
        path.lineTo(DrawSteps.lineToThenSubtract(path, PathSteps.moveToThenOffset(path, x, 0.0f, unit, 9, width), rowOffset * 4,
                unit, 9, width), height / 4);
        path.lineTo(width, rowOffset * 9 + height / 4);

        // Concentric squares
        float centerX = PathMath.drawResetScaled(canvas, path, strokePaint, width, 60, 100);
        // Centre y is 20% of the height, 384 for 1920; the int arithmetic runs before the value is
        // widened to float.
        float centerY = height * 20 / 100;
        // Innermost half-side is width/20 = 54 for width 1080.
        float half = width / 20;
        RectF bounds = this.bounds;
        // The square spans the centre plus or minus half on both axes, for example y 330 to 438.
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        // Sixteen squares in all. The half-sides written out are 54, 63, 72, 90, 108, 126, 144,
        // 162 and 180 when unit is 18, with DrawSteps.addScaled results between them.
        half = unit / 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = width / 20 + unit;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 3, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 2 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 5, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 3 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 7, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 4 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 9, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 5 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 11, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 6 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 13, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = unit * 7 + width / 20;
        bounds.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(bounds, strokePaint);
        half = DrawSteps.addScaled(unit, 15, 2, width / 20);
        bounds.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(bounds, strokePaint);

        // Traces along the bottom edge
        path.reset();
        // The first bottom trace, stroked with accentPaint, runs from the bottom-left corner to
        // (width/6, height - height/8) = (180, 1680), up to 1536, then through helper-derived
        // points.
        path.moveTo(0.0f, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        // The innermost call adds (3 units + width/5, height - height/5 - height/20) = (270, 1440)
        // first. The y values that follow are 1440, 1280, 1280, 1280 + 3*19 = 1337, 1440 + 2*19 =
        // 1478 and 1440 + 6*19 = 1554, and the trace ends on the bottom edge.
        path.lineTo(DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100),
                height - height / 4, width, 60, 100),
                height - height / 3, width, 75, 100), height - height / 3, width, 80, 100),
                rowOffset * 3 + (height - height / 3), width, 80, 100),
                rowOffset * 2 + (height - height / 4), width, 85, 100),
                rowOffset * 6 + (height - height / 4), width, 85, 100),
                height);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // The second bottom trace starts on the left edge at height - rowOffset*3/2 = 1920 - 28 =
        // 1892, since 57/2 truncates to 28.
        path.moveTo(0.0f, height - rowOffset * 3 / 2);
        path.lineTo(PathSteps.lineToThenOffset(path, width / 6 - unit, height - height / 8, width, 6, unit),
                height - height / 5);
        path.lineTo(DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + width / 5, height - height / 5 - height / 20 - rowOffset, width, 43, 100),
                height - height / 5 - height / 20 - rowOffset, width, 60, 100),
                height - height / 3 - rowOffset, width, 75, 100),
                height - height / 3 - rowOffset, width, 75, 100), height - height / 3 - rowOffset);
        // Explicit tail: (width*80/100 + unit, 1337) = (882, 1337), down to 1459, across to x =
        // 936 at 1535, then to the bottom edge.
        path.lineTo(width * 80 / 100 + unit, rowOffset * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + unit, height - height / 4 + rowOffset);
        path.lineTo(width * 85 / 100 + unit, rowOffset * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + unit, height);
        // The second trace goes to drawResetOffset with the canvas and strokePaint, and the third
        // trace starts on the left edge at the y it returns.
        path.moveTo(0.0f, PathMath.drawResetOffset(canvas, path, strokePaint, rowOffset, 2, height));
        path.lineTo(PathMath.subtractScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(PathMath.subtractScaled(unit, 3, 2, width / 6), height - height / 5);
        x = unit * 2 + DrawSteps.lineToThenScale(path,
                unit * 2 + DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path,
                DrawSteps.lineToThenScale(path, unit * 3 + width / 5,
                PathMath.subtractScaled(rowOffset, 3, 2, height - height / 5 - height / 20), width, 43, 100),
                PathMath.subtractScaled(rowOffset, 3, 2, height - height / 5 - height / 20), width, 60, 100),
                PathMath.subtractScaled(rowOffset, 3, 2, height - height / 3), width, 75, 100),
                PathMath.subtractScaled(rowOffset, 3, 2, height - height / 3), width, 75, 100),
                PathMath.subtractScaled(rowOffset, 3, 2, height - height / 3), width, 80, 100),
                DrawSteps.addScaled(rowOffset, 7, 2, height - height / 3), width, 80, 100);
        path.lineTo(DrawSteps.addScaled(unit, 3, 2,
                DrawSteps.lineToThenScale(path,
                DrawSteps.addScaled(unit, 3, 2,
                DrawSteps.lineToThenScale(path, x, rowOffset / 2 + (height - height / 4), width, 85, 100)),
                rowOffset * 5 + (height - height / 4) - rowOffset / 2, width, 85, 100)), height);
        canvas.drawPath(path, strokePaint);

        // Dot rows in the middle
        for (int i = 0; i <= 5; i++) {
            // The middle dot rows repeat the top rows' layout, starting at width/8 (135) and
            // placed below y = height/2 - height/15 = 832. This first row has six dots at y = 880.
            canvas.drawCircle(unit * i + width / 8, height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // Four dots from 17 units past width/8: x = 441 to 495.
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 40 + (height / 2 - height / 15), unit / 3,
                    fillPaint);
        }
        // Twenty-one dots from 135 to 495 at y = 832 + 76 = 908, ten fewer than the matching top
        // row.
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle(unit * i + width / 8, height / 25 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // Fourteen dots at y = 832 + 96 = 928, starting from the DrawSteps.addScaled result
            // based on width/8.
            canvas.drawCircle(unit * i + DrawSteps.addScaled(unit, 3, 2, width / 8), height / 20 + (height / 2 - height / 15),
                    unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 20 + (height / 2 - height / 15), unit / 3,
                    fillPaint);
        }
    }

    /**
     * Builds a new colour string from "#", the alpha digits that HexFormat.toAlphaHex gives for
     * value, and colorHex, and stores it as a new one-element array. Color.parseColor accepts only
     * #RRGGBB, #AARRGGBB or a colour name, so the combined string must match one of these or the
     * next onDraw throws.
     */
    @Override
    public final void setBrightness(int value) {
        this.colors = new String[]{"#" + HexFormat.toAlphaHex(value) + this.colorHex};
        // invalidate only schedules a redraw. The new colour reaches the paints when onDraw next
        // copies colors[0] into them.
        invalidate();
    }
}
