/*
 * Draws a mirrored figure in two colors on a black background, built from triangles, hexagons and
 * circles. The constructor picks a color pair, either from a custom suffix or from a preset in
 * getPossibleColorList. It also derives a size unit from the width and sets up six paints.
 * setBrightness only replaces the color strings and invalidates; onDraw applies the current pair
 * to every paint before drawing. onDraw builds each shape in the one shared path field, draws it
 * and resets it, and forms each right-hand half as width minus the left-hand x.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.view.menu.DrawSteps;
import util.ColorUtil;
import format.HexFormat;

public final class CharacterView extends BaseColorView {
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final int height;
    public final Paint lightPaint;
    public final Path path;
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    public final Paint shadowPaint;
    /**
     * Base length for offsets and strokes, computed as width/35 in integer division: width 700
     * gives 20. Any width below 35 gives 0, which collapses every unit offset and turns unit-based
     * strokes into zero-width hairlines.
     */
    public final int unit;
    public final int width;
    /**
     * Index 0 is the main color and index 1 the secondary shade, as #AARRGGBB or #RRGGBB strings
     * for Color.parseColor. Both are parsed again on every draw.
     */
    public String[] colorPair;
    /**
     * RGB digits without '#' or alpha; setBrightness appends them after the new alpha prefix.
     */
    public String hexSuffix;

    public CharacterView(Context context, int width, int height, int colorIndex, String hexSuffix, boolean useAlpha) {
        super(context);
        this.hexSuffix = hexSuffix;
        // Index -1 with a suffix builds a custom pair from the suffix; any other index, or a null
        // suffix, takes a preset.
        if (colorIndex == -1 && hexSuffix != null) {
            // With alpha, the main color gets the fixed alpha 66 hex and the second color is
            // always grey 696969 at alpha 26 hex, whatever the suffix.
            if (useAlpha) {
                colorPair = new String[]{ColorUtil.concat("#66", hexSuffix), "#26696969"};
            } else {
                colorPair = new String[]{DrawSteps.withAlpha(20, new StringBuilder("#"), hexSuffix),
                        DrawSteps.withAlpha(15, new StringBuilder("#"), "696969")};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colorPair = possibleColors.get(colorIndex);
            } else {
                // Out-of-range indexes, including -1 given with a null suffix, fall back to the
                // first preset.
                colorPair = possibleColors.get(0);
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.hexSuffix = rgbOf(colorPair[0]);
            // Presets hold only one color, but onDraw reads index 1. The pair is therefore always
            // widened here with the grey shade at brightness 15.
            colorPair = new String[]{colorPair[0], DrawSteps.withAlpha(15, new StringBuilder("#"), "696969")};
        }
        this.width = width;
        this.height = height;
        this.unit = (width / 35);
        int unitHalf = this.unit / 2;
        int widthThird = width / 3;
        int widthEighth = width / 8;
        int heightHalf = height / 2;
        int heightQuarter = height / 4;
        int heightSeventh = height / 7;
        int heightEighth = height / 8;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke width unit/3 uses integer math, so unit 20
        // gives 6.
        this.primaryPaint = new Paint(1);
        this.primaryPaint.setDither(true);
        this.primaryPaint.setColor(Color.parseColor(colorPair[0]));
        this.primaryPaint.setStrokeWidth(this.unit / 3);

        // Derived from primaryPaint through DrawSteps, then given its own color, width (unit/2)
        // and stroke style here, so these settings win over whatever the derivation set.
        this.secondaryPaint = DrawSteps.newPaintAfterStyle(this.primaryPaint, Paint.Style.STROKE, 1);
        this.secondaryPaint.setDither(true);
        this.secondaryPaint.setColor(Color.parseColor(colorPair[1]));
        this.secondaryPaint.setStrokeWidth(this.unit / 2);
        this.secondaryPaint.setStyle(Paint.Style.STROKE);

        this.borderPaint = new Paint(1);
        this.borderPaint.setDither(true);
        this.borderPaint.setColor(Color.parseColor(colorPair[0]));
        this.borderPaint.setStrokeWidth(this.unit / 2);
        this.borderPaint.setStyle(Paint.Style.STROKE);

        // The shadow and light strokes are thin, unit/5 (4 for unit 20). They take the secondary
        // and main colors respectively.
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setDither(true);
        this.shadowPaint.setColor(Color.parseColor(colorPair[1]));
        this.shadowPaint.setStrokeWidth(this.unit / 5);
        this.shadowPaint.setStyle(Paint.Style.STROKE);

        this.lightPaint = new Paint(1);
        this.lightPaint.setDither(true);
        this.lightPaint.setColor(Color.parseColor(colorPair[0]));
        this.lightPaint.setStrokeWidth(this.unit / 5);
        this.lightPaint.setStyle(Paint.Style.STROKE);

        // Starts as a copy of primaryPaint, then takes PathMath.applyGlow and a fill-and-stroke
        // style. It is used for the feet, dots, tail, pupils and wings.
        this.fillPaint = new Paint(1);
        this.fillPaint.set(this.primaryPaint);
        PathMath.applyGlow(colorPair[0], this.fillPaint, 10.0f);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        new Path();
        new Path();
        // The single path reused by every shape in onDraw.
        this.path = new Path();
    }

    // Draws a six-sided polygon around (centerX, centerY).
    public static void drawHexagon(float centerX, float centerY, int radius, Canvas canvas, Paint paint) {
        // Uses a local Path, so the shared path field is left as it is while onDraw calls this
        // mid-frame.
        Path path = new Path();
        int sides = 6;
        // theta is 2π/6, about 1.047 radians (60 degrees). Vertices sit at 0, 60, …, 300 degrees,
        // and close() adds the sixth edge back to the first vertex.
        double theta = 6.283185307179586d / ((double) sides);
        path.reset();
        path.moveTo((float) PathCurves.polarX(0.0d, (float) radius, centerX), (float) PathCurves.polarY(0.0d, (float) radius, centerY));
        for (int side = 1; side < sides; side++) {
            double angle = ((double) side) * theta;
            path.lineTo((float) PathCurves.polarX(angle, (float) radius, centerX), (float) PathCurves.polarY(angle, (float) radius, centerY));
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setBrightness(int i) {
        // The new brightness is the alpha prefix of both colors, and the shadow color is 5 lower.
        // For example, i = 20 gives prefix values 20 and 15, matching the constructor's non-alpha
        // pair. If HexFormat.toAlphaHex does not return exactly two hex digits, Color.parseColor
        // throws here or at the next draw.
        this.colorPair = new String[]{"#" + HexFormat.toAlphaHex(i) + this.hexSuffix, "#" + HexFormat.toAlphaHex(i - 5) + "696969"};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha 20 that the constructor's non-alpha custom pair uses.
        return 20;
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-element array, and the constructor adds the second color. Most
        // entries carry alpha 26 hex; five are plain #RRGGBB, which Color.parseColor also accepts.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#808000"});
        list.add(new String[]{"#F0A30A"});
        list.add(new String[]{"#A04000"});
        list.add(new String[]{"#CCCCCC"});
        list.add(new String[]{"#76608A"});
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
        // The paints are recolored here on every frame because setBrightness only swaps the
        // strings in colorPair.
        canvas.drawColor(Color.BLACK);
        this.primaryPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.borderPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.lightPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.fillPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.secondaryPaint.setColor(Color.parseColor(this.colorPair[1]));
        this.shadowPaint.setColor(Color.parseColor(this.colorPair[1]));
        int width = this.width;
        int height = this.height;
        int unit = this.unit;

        // Outer body: for a 700x700 view with unit 20, left=87, right=613, top=233 and bottom=525.
        // The outline runs from (87,233) to (613,233) and down toward (350,525), and is stroked
        // with secondaryPaint.
        int left = width / 8;
        float leftX = left;
        int top = height / 3;
        float topY = top;
        this.path.moveTo(leftX, topY);
        int right = width - left;
        float rightX = right;
        this.path.lineTo(rightX, topY);
        int centerXInt = width / 2;
        float centerX = centerXInt;
        int quarterHeight = height / 4;
        int bottom = height - quarterHeight;
        DrawSteps.lineToTwiceAndClose(this.path, centerX, bottom, leftX, topY);
        // The int returned by PathMath.drawThenDivide becomes the x inset of the next segment, and
        // its mirror is width - outerInset.
        int outerInset = PathMath.drawThenDivide(canvas, this.path, this.secondaryPaint, width, 4);
        this.path.moveTo(outerInset, topY);
        int halfHeight = height / 2;
        float middleY = halfHeight;
        this.path.lineTo(leftX, middleY);
        this.path.lineTo(rightX, middleY);
        this.path.lineTo(width - outerInset, topY);
        canvas.drawPath(this.path, this.secondaryPaint);
        this.path.reset();

        // Inner body, inset 2.5 units at each side and 2 units below the top line. With unit 20
        // that gives innerLeftX=137, innerTopY=273 and a tip at y=465.
        int unit5 = unit * 5;
        int halfUnit5 = unit5 / 2;
        float innerLeftX = left + halfUnit5;
        int unit2 = unit * 2;
        float innerTopY = unit2 + top;
        this.path.moveTo(innerLeftX, innerTopY);
        this.path.lineTo(right - halfUnit5, innerTopY);
        int unit3 = unit * 3;
        DrawSteps.lineToTwiceAndClose(this.path, centerX, bottom - unit3, innerLeftX, innerTopY);
        int innerInset = PathMath.drawThenDivide(canvas, this.path, this.primaryPaint, width, 5);
        float innerInsetX = innerInset;
        // The percentage is computed in int before the float conversion, so height 699 gives 384
        // rather than 384.45. The other percentage coordinates behave the same way.
        float chestY = height * 55 / 100;
        this.path.moveTo(innerInsetX, chestY);
        float innerRightX = width - innerInset;
        this.path.lineTo(innerRightX, chestY);
        this.path.lineTo(centerX, topY);
        this.path.lineTo(innerInsetX, chestY);
        int thirdInset = PathMath.drawThenDivide(canvas, this.path, this.primaryPaint, width, 3);
        float lowerLeftX = thirdInset + unit;
        float lowerY = height * 57 / 100;
        this.path.moveTo(lowerLeftX, lowerY);
        this.path.lineTo(width - thirdInset - unit, lowerY);
        int halfUnit3 = unit3 / 2;
        this.path.lineTo(centerX, bottom - halfUnit3);
        this.path.lineTo(lowerLeftX, lowerY);
        canvas.drawPath(this.path, this.shadowPaint);
        this.path.reset();

        // Legs are vertical lines at 32% and 68% of the width, running from 60% of the height down
        // to the y that PathMath.drawThenScale returns. For 700x700 they sit at x=224 and x=476,
        // starting at y=420.
        int legLeft = width * 32 / 100;
        float legLeftX = legLeft;
        float legTopY = height * 60 / 100;
        this.path.moveTo(legLeftX, legTopY);
        int legRight = width - legLeft;
        float legRightX = legRight;
        this.path.lineTo(legRightX, legTopY);
        this.path.lineTo(centerX, unit2 + bottom);
        this.path.lineTo(legLeftX, legTopY);
        int legBottom = PathMath.drawThenScale(canvas, this.path, this.shadowPaint, height, 75, 100);
        float legBottomY = legBottom;
        canvas.drawLine(legLeftX, legTopY, legLeftX, legBottomY, this.shadowPaint);
        canvas.drawLine(legRightX, legTopY, legRightX, legBottomY, this.shadowPaint);
        this.path.reset();

        // Feet: at each leg bottom, a shape reaching half a unit to each side and a unit down,
        // filled with the glow paint.
        int halfUnit = unit / 2;
        float footLeftX = legLeft - halfUnit;
        this.path.moveTo(footLeftX, legBottomY);
        this.path.lineTo(halfUnit + legLeft, legBottomY);
        float footTipY = legBottom + unit;
        DrawSteps.lineToTwiceAndClose(this.path, legLeftX, footTipY, footLeftX, legBottomY);
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        float footRightX = legRight - halfUnit;
        this.path.moveTo(footRightX, legBottomY);
        this.path.lineTo(halfUnit + legRight, legBottomY);
        DrawSteps.lineToTwiceAndClose(this.path, legRightX, footTipY, footRightX, legBottomY);
        // The returned y becomes the height of the upper dot on both legs.
        float upperDotY = PathMath.drawThenScale(canvas, this.path, this.fillPaint, height, 63, 100);
        float dotRadius = unit / 6;
        canvas.drawCircle(legRightX, upperDotY, dotRadius, this.fillPaint);
        canvas.drawCircle(legLeftX, upperDotY, dotRadius, this.fillPaint);
        // Joint rings sit at 70% of the height (490 for height 700) with radius 1.5 units (30),
        // with dots one unit above and below. unit/6 and unit/8 are integer divisions, so unit 20
        // gives dot radii 3 and 2, and smaller units can give 0.
        int ringY = height * 70 / 100;
        float ringCenterY = ringY;
        float ringRadius = halfUnit3;
        canvas.drawCircle(legLeftX, ringCenterY, ringRadius, this.shadowPaint);
        canvas.drawCircle(legRightX, ringCenterY, ringRadius, this.shadowPaint);
        float aboveRingY = ringY - unit;
        canvas.drawCircle(legLeftX, aboveRingY, dotRadius, this.fillPaint);
        canvas.drawCircle(legRightX, aboveRingY, dotRadius, this.fillPaint);
        float belowRingY = ringY + unit;
        float smallDotRadius = unit / 8;
        canvas.drawCircle(legRightX, belowRingY, smallDotRadius, this.fillPaint);
        canvas.drawCircle(legLeftX, belowRingY, smallDotRadius, this.fillPaint);

        // Tail: two small filled shapes beside the center line. One starts at the x from
        // PathCurves.resetAndScale and the other at 49% of the width, both running from 79% of the
        // height (553 for height 700) down to tailBottomY.
        float tailRightX = PathCurves.resetAndScale(this.path, width, 51, 100);
        float tailTopY = height * 79 / 100;
        float tailBottomY = DrawSteps.lineToThenScale(this.path, PathCurves.moveToAndScale(this.path, tailRightX, tailTopY, width, 53, 100), tailTopY, height, 80, 100);
        DrawSteps.lineToTwiceAndClose(this.path, tailRightX, tailBottomY, tailRightX, tailTopY);
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        float tailLeftX = width * 49 / 100;
        this.path.lineTo(PathCurves.moveToAndScale(this.path, tailLeftX, tailTopY, width, 47, 100), tailTopY);
        DrawSteps.lineToTwiceAndClose(this.path, tailLeftX, tailBottomY, tailLeftX, tailTopY);
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();

        // Horn: an open polyline from 28% of the width on the top line, up by height/40 (233 to
        // 216 for height 700) and back down at the mirrored x, stroked with borderPaint.
        int hornOuter = width * 28 / 100;
        int hornInner = PathCurves.moveToAndScale(this.path, hornOuter, topY, width, 29, 100);
        float hornY = top - height / 40;
        this.path.lineTo(hornInner, hornY);
        this.path.lineTo(width - hornInner, hornY);
        this.path.lineTo(width - hornOuter, topY);
        canvas.drawPath(this.path, this.borderPaint);
        this.path.reset();

        // Arms: a polyline starting at (24% of width, top + height/8) and passing through points
        // at top + height/7 and height/2 + height/7. The right arm replays the same x values as
        // width - x, so the two stay mirror images.
        int armStart = width * 24 / 100;
        float armStartY = height / 8 + top;
        int armMid = PathCurves.moveToAndScale(this.path, armStart, armStartY, width, 20, 100);
        int seventhHeight = height / 7;
        float armMidY = seventhHeight + top;
        int armLower = DrawSteps.lineToThenScale(this.path, armMid, armMidY, width, 35, 100);
        float armEndY = seventhHeight + halfHeight;
        int armEnd = DrawSteps.lineToThenScale(this.path, armLower, armEndY, width, 40, 100);
        this.path.lineTo(armEnd, armEndY);
        canvas.drawPath(this.path, this.borderPaint);
        this.path.reset();
        this.path.moveTo(width - armStart, armStartY);
        this.path.lineTo(width - armMid, armMidY);
        this.path.lineTo(width - armLower, armEndY);
        this.path.lineTo(width - armEnd, armEndY);
        canvas.drawPath(this.path, this.borderPaint);
        this.path.reset();

        // Crest: three nested diamond shapes about centerX, with side points one unit inside
        // centerX ± outerInset. The lightPaint one is the first shifted up by 1.5 units. The last
        // is pulled in to five units from crestRight and crestLeft, with its bottom at top minus
        // five units.
        float crestBottomY = halfUnit3 + top;
        this.path.moveTo(centerX, crestBottomY);
        int crestRight = outerInset + centerXInt;
        float crestRightX = crestRight - unit;
        float crestSideY = quarterHeight;
        this.path.lineTo(crestRightX, crestSideY);
        this.path.lineTo(centerX, seventhHeight);
        int crestLeft = centerXInt - outerInset;
        float crestLeftX = crestLeft + unit;
        this.path.lineTo(crestLeftX, crestSideY);
        this.path.lineTo(centerX, crestBottomY);
        canvas.drawPath(this.path, this.shadowPaint);
        this.path.reset();
        this.path.moveTo(centerX, topY);
        float innerCrestSideY = quarterHeight - halfUnit3;
        this.path.lineTo(crestRightX, innerCrestSideY);
        this.path.lineTo(centerX, seventhHeight - halfUnit3);
        this.path.lineTo(crestLeftX, innerCrestSideY);
        this.path.lineTo(centerX, topY);
        canvas.drawPath(this.path, this.lightPaint);
        this.path.reset();
        float outerCrestBottomY = top - unit5;
        this.path.moveTo(centerX, outerCrestBottomY);
        float outerCrestSideY = quarterHeight - unit3;
        this.path.lineTo(crestRight - unit5, outerCrestSideY);
        this.path.lineTo(centerX, seventhHeight + unit);
        this.path.lineTo(unit5 + crestLeft, outerCrestSideY);
        this.path.lineTo(centerX, outerCrestBottomY);
        canvas.drawPath(this.path, this.shadowPaint);

        // Eyes at x = innerInset and width - innerInset, each made of two nested hexagons of
        // radius width/15 and width/17 (46 and 41 for width 700). Each also has a filled pupil of
        // half a unit and rings of 3*unit/5 (12 for unit 20) and one unit.
        float eyeY = top - innerInset + unit3;
        int outerHexRadius = width / 15;
        drawHexagon(innerInsetX, eyeY, outerHexRadius, canvas, this.shadowPaint);
        drawHexagon(innerRightX, eyeY, outerHexRadius, canvas, this.shadowPaint);
        int innerHexRadius = width / 17;
        drawHexagon(innerInsetX, eyeY, innerHexRadius, canvas, this.shadowPaint);
        drawHexagon(innerRightX, eyeY, innerHexRadius, canvas, this.shadowPaint);
        float pupilRadius = halfUnit;
        canvas.drawCircle(innerInsetX, eyeY, pupilRadius, this.fillPaint);
        canvas.drawCircle(innerRightX, eyeY, pupilRadius, this.fillPaint);
        float innerRingRadius = unit3 / 5;
        canvas.drawCircle(innerInsetX, eyeY, innerRingRadius, this.shadowPaint);
        canvas.drawCircle(innerRightX, eyeY, innerRingRadius, this.shadowPaint);
        float unitRadius = unit;
        canvas.drawCircle(innerRightX, eyeY, unitRadius, this.shadowPaint);
        canvas.drawCircle(innerInsetX, eyeY, unitRadius, this.shadowPaint);
        // The third crest outline was left in the path. This reset clears it before the wings,
        // since drawHexagon never touches the shared path.
        this.path.reset();

        // Wings: a filled shape on each side starting width/10 from the edge (70 for width 700, so
        // wingLeftX=80). Each runs from top + 1.5 units down to the y from DrawSteps.addScaled,
        // and the right wing mirrors every x about the width.
        int wingOffset = width / 10;
        float wingLeftX = halfUnit + wingOffset;
        this.path.moveTo(wingLeftX, crestBottomY);
        this.path.lineTo(wingOffset - unit + halfUnit, innerTopY);
        float wingLowerY = unit * 6 + top;
        this.path.lineTo(wingOffset + unit, wingLowerY);
        float wingBottomY = DrawSteps.addScaled(unit, 11, 2, top);
        DrawSteps.lineToTwiceAndClose(this.path, unit2 + wingOffset, wingBottomY, wingLeftX, crestBottomY);
        canvas.drawPath(this.path, this.fillPaint);
        this.path.reset();
        int wingRight = width - wingOffset;
        float wingRightX = wingRight - halfUnit;
        this.path.moveTo(wingRightX, crestBottomY);
        this.path.lineTo(wingRight + unit - halfUnit, innerTopY);
        this.path.lineTo(wingRight - unit, wingLowerY);
        DrawSteps.lineToTwiceAndClose(this.path, wingRight - unit2, wingBottomY, wingRightX, crestBottomY);
        canvas.drawPath(this.path, this.fillPaint);
        // Leaves the shared path empty, because the next frame's first shape begins with moveTo
        // and no reset.
        this.path.reset();
    }
}
