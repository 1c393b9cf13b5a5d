/*
 * Draws a decorative background of scattered "0" and "1" digits and eleven hexagons over a black
 * fill, scaled to the view size. The constructor picks three colour strings, either built from a
 * caller-given suffix or taken from a preset list, and precomputes every position and size as a
 * multiple of one sixtieth of the width or height. onDraw paints the digits column by column and
 * then calls drawHexagon once per hexagon. Both methods share one Paint and one Path.
 * setBrightness rebuilds the three colours from colorSuffix and requests a redraw.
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

import util.ColorUtil;

/**
 * 绘制二进制数字和六边形的背景视图
 */
public final class BinaryDigitView extends BaseColorView {

    /**
     * One sixtieth of the width; every x position, text size, hexagon radius and stroke width is a
     * multiple of it, so the pattern stretches with the view's width.
     */
    public final float unit;

    /**
     * One sixtieth of the height, used only for y positions, so rows stretch independently of the
     * text size.
     */
    public final float unitY;

    public final float halfWidth;

    public final float twoUnit;

    public final float threeUnit;

    public final float fourUnit;
    public final float fiveUnitSize;

    public final float sevenUnit;

    public final float nineUnit;

    public final float twelveUnit;

    public final float fifteenUnit;

    public final float sixteenUnit;

    public final float twentyUnit;

    public final float twentyThreeUnit;

    public final float twentyFourHalfUnit;
    public final float doubleUnitY;

    public final float fourteenUnitY;

    public final float sixteenUnitY;

    public final float twentyEightUnitY;

    public final float fortyFiveUnitY;

    public final float fortySevenUnitY;

    public final float fiftyOneUnitY;

    public final float fiftyThreeUnitY;

    public final float tenUnitY;

    public final float twelveUnitY;

    public final float fortyOneUnitY;

    public final float twentyNineUnitY;

    public final float thirtyThreeUnitY;

    public final float thirtySixUnitY;

    public final float fifteenUnitY;

    /**
     * Shared by onDraw and drawHexagon; every drawHexagon call overwrites its colour, style and
     * stroke width.
     */
    public final Paint paint;

    /**
     * Reused for every hexagon and reset at the start of each drawHexagon call.
     */
    public final Path path;

    /**
     * Colour text without the alpha part, which setBrightness prefixes with an alpha derived from
     * the brightness.
     */
    public String colorSuffix;

    /**
     * Scratch state for drawHexagon, overwritten at each vertex and meaningful only during a call;
     * the same holds for pointX and pointY.
     */
    public float angle;

    public float pointX;

    public float pointY;

    /**
     * Always three entries: index 0 colours the first digits and the two filled hexagons, index 1
     * colours most digits and outlines, and index 2 colours only the last hexagon.
     */
    public String[] colors;

    /**
     * @param maxWidth  控件的最大宽度
     * @param maxHeight 控件的最大高度
     */
    public BinaryDigitView(Context context, int maxWidth, int maxHeight, int index, String colorSuffix, boolean useColorUtil) {
        super(context);
        this.colorSuffix = colorSuffix;
        // Custom colours are built only when index is -1 and a suffix is given; -1 with a null
        // suffix falls through to the presets.
        if (index == -1 && colorSuffix != null) {
            // Either branch yields three strings in the same order, each pairing a different alpha
            // with the same suffix.
            if (useColorUtil) {
                colors = new String[]{ColorUtil.concat("#73", colorSuffix),
                        ColorUtil.concat("#66", colorSuffix),
                        ColorUtil.concat("#8C", colorSuffix)};
            } else {
                colors = new String[]{DrawSteps.withAlpha(25, new StringBuilder("#"), colorSuffix),
                        DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix),
                        DrawSteps.withAlpha(35, new StringBuilder("#"), colorSuffix)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index such as -2 or 30 is outside the 22 presets, so the first preset is used
            // instead.
            if (possibleColorList == null || index < 0 || index >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(index);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }
        // With a 1080 by 1920 view, unit is 18, unitY is 32 and halfWidth is 540, so a digit at
        // halfWidth + sixteenUnit sits at x = 828.
        unit = maxWidth / 60F;
        unitY = maxHeight / 60F;
        halfWidth = maxWidth / 2F;
        // twoUnit sets the smallest text size, used for the digit
        // column at halfWidth + sixteenUnit.
        twoUnit = unit * 2F;
        threeUnit = unit * 3F;
        fourUnit = unit * 4F;
        fiveUnitSize = unit * 5F;
        sevenUnit = unit * 7F;
        nineUnit = unit * 9F;
        twelveUnit = unit * 12F;
        fifteenUnit = unit * 15F;
        sixteenUnit = unit * 16F;
        twentyUnit = unit * 20F;
        twentyThreeUnit = unit * 23F;
        twentyFourHalfUnit = unit * 24.5F;
        doubleUnitY = 2F * unitY;
        fourteenUnitY = 14F * unitY;
        sixteenUnitY = 16F * unitY;
        twentyEightUnitY = 28F * unitY;
        fortyFiveUnitY = 45F * unitY;
        fortySevenUnitY = 47F * unitY;
        fiftyOneUnitY = 51F * unitY;
        fiftyThreeUnitY = 53F * unitY;
        tenUnitY = 10F * unitY;
        twelveUnitY = 12F * unitY;
        fortyOneUnitY = 41F * unitY;
        twentyNineUnitY = 29F * unitY;
        thirtyThreeUnitY = 33F * unitY;
        thirtySixUnitY = 36F * unitY;
        fifteenUnitY = 15F * unitY;
        // Anti-aliasing smooths the digit glyphs and the slanted hexagon edges.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill comes first so the translucent preset colours blend over black rather
        // than over whatever lies behind the view.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        // The last hexagon of the frame before left the paint stroked.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(fiveUnitSize);

        // Leftmost column at x = 5 units, with baselines three unitY apart from 44 to 56; drawText
        // places each glyph's baseline at y, so each row sits above its y value.
        canvas.drawText("0", fiveUnitSize, unitY * 44, paint);
        canvas.drawText("1", fiveUnitSize, fortySevenUnitY, paint);
        canvas.drawText("1", fiveUnitSize, unitY * 50, paint);
        canvas.drawText("0", fiveUnitSize, fiftyThreeUnitY, paint);
        canvas.drawText("0", fiveUnitSize, unitY * 56, paint);

        paint.setTextSize(threeUnit);
        // Only this first digit of the column uses colors[0]; the colour switches right after it.
        canvas.drawText("0", twelveUnit, unitY * 3, paint);
        // All remaining digits keep colors[1], since drawHexagon is the only later code that
        // changes the colour.
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawText("0", twelveUnit, unitY * 8, paint);
        canvas.drawText("1", twelveUnit, tenUnitY, paint);
        canvas.drawText("0", twelveUnit, twelveUnitY, paint);

        // The column just right of centre grows from four-unit text at rows 41 to 45 to five-unit
        // text at rows 48 to 54.
        paint.setTextSize(fourUnit);
        canvas.drawText("1", halfWidth + fiveUnitSize, fortyOneUnitY, paint);
        canvas.drawText("1", halfWidth + fiveUnitSize, unitY * 43, paint);
        canvas.drawText("0", halfWidth + fiveUnitSize, fortyFiveUnitY, paint);

        paint.setTextSize(fiveUnitSize);
        canvas.drawText("0", halfWidth + fiveUnitSize, unitY * 48, paint);
        canvas.drawText("1", halfWidth + fiveUnitSize, fiftyOneUnitY, paint);
        canvas.drawText("0", halfWidth + fiveUnitSize, unitY * 54, paint);

        paint.setTextSize(twoUnit);
        // These rows are only one unitY apart, which matches the small twoUnit text height.
        canvas.drawText("1", halfWidth + sixteenUnit, unitY * 24, paint);
        canvas.drawText("0", halfWidth + sixteenUnit, unitY * 25, paint);
        canvas.drawText("1", halfWidth + sixteenUnit, unitY * 26, paint);
        canvas.drawText("1", halfWidth + sixteenUnit, twentyEightUnitY, paint);
        canvas.drawText("0", halfWidth + sixteenUnit, twentyNineUnitY, paint);
        canvas.drawText("0", halfWidth + sixteenUnit, thirtyThreeUnitY, paint);
        canvas.drawText("0", halfWidth + sixteenUnit, unitY * 34, paint);
        canvas.drawText("1", halfWidth + sixteenUnit, unitY * 35, paint);
        canvas.drawText("0", sixteenUnit + halfWidth, thirtySixUnitY, paint);

        paint.setTextSize(fourUnit);
        // Rows here are two unitY apart from 2 to 6 and then from 10 to 16.
        canvas.drawText("1", halfWidth + twentyUnit, doubleUnitY, paint);
        canvas.drawText("0", halfWidth + twentyUnit, unitY * 4, paint);
        canvas.drawText("1", halfWidth + twentyUnit, unitY * 6, paint);
        canvas.drawText("0", halfWidth + twentyUnit, tenUnitY, paint);
        canvas.drawText("0", halfWidth + twentyUnit, twelveUnitY, paint);
        canvas.drawText("1", halfWidth + twentyUnit, fourteenUnitY, paint);
        canvas.drawText("0", twentyUnit + halfWidth, sixteenUnitY, paint);

        // Largest digits, nine units tall, with baselines four unitY apart from 29 to 53.
        paint.setTextSize(nineUnit);
        canvas.drawText("0", halfWidth + twentyFourHalfUnit, twentyNineUnitY, paint);
        canvas.drawText("1", halfWidth + twentyFourHalfUnit, thirtyThreeUnitY, paint);
        canvas.drawText("1", halfWidth + twentyFourHalfUnit, unitY * 37, paint);
        canvas.drawText("0", halfWidth + twentyFourHalfUnit, fortyOneUnitY, paint);
        canvas.drawText("0", halfWidth + twentyFourHalfUnit, unitY * 45, paint);
        canvas.drawText("1", halfWidth + twentyFourHalfUnit, unitY * 49, paint);
        canvas.drawText("0", halfWidth + twentyFourHalfUnit, fiftyThreeUnitY, paint);

        // Each call sets its own colour, style and stroke, so order matters only for overlap,
        // where later hexagons paint over earlier ones. This one is centred near the top-left
        // corner with a 16-unit radius, so much of it lies outside the view.
        drawHexagon(fiveUnitSize / 2, fifteenUnitY / 2, sixteenUnit, canvas, colors[0], Paint.Style.FILL, unit / 4F);
        // A centre at 65 units lies past the 60-unit width, so only the left part of this hexagon
        // shows.
        drawHexagon(65 * unit, 75 * unitY / 2F, sixteenUnit, canvas, colors[0], Paint.Style.FILL, unit / 6);
        drawHexagon(33 * unit, unitY * 17 + twentyThreeUnit, twentyThreeUnit, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        drawHexagon(unit, unitY * 19, 13 * unit, canvas, colors[1], Paint.Style.STROKE, unit / 4);
        drawHexagon(12 * unit, unitY * 13, sevenUnit, canvas, colors[1], Paint.Style.STROKE, unit / 3);
        drawHexagon(sixteenUnit, thirtySixUnitY + unit, fifteenUnit, canvas, colors[1], Paint.Style.STROKE, unit / 6F);
        drawHexagon(27 * unit, unitY * 42F, fiveUnitSize, canvas, colors[1], Paint.Style.STROKE, unit / 2);
        drawHexagon(107 * unit / 2F, fiftyOneUnitY / 2F, sevenUnit, canvas, colors[1], Paint.Style.STROKE, unit / 3);
        drawHexagon(58 * unit, unitY * 83 / 2F, sixteenUnit, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        drawHexagon(34 * unit, unitY * 53, fifteenUnit, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        // The only use of colors[2]; as the last call it leaves the paint stroked, which onDraw
        // undoes when the next frame starts.
        drawHexagon(30 * unit, twentyThreeUnit + fifteenUnitY, twentyThreeUnit, canvas, colors[2], Paint.Style.STROKE, unit / 2);
    }

    /**
     * 以 (x, y) 为中心、len 为半径，依次连接六个顶点绘制六边形
     */
    public final void drawHexagon(float x, float y, float len, Canvas canvas, String color, Paint.Style style, float stroke) {
        // Colour, style and stroke are set on every call because the paint is shared and the
        // previous call may have changed them.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(stroke);
        // Vertices lie at 60-degree steps starting from 30 degrees, all at distance len from (x,
        // y).
        angle = 30;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        // Without the reset, each hexagon would be added onto the previous path and earlier
        // outlines would be drawn again in this colour.
        path.reset();
        path.moveTo(pointX, pointY);
        angle = 90;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        angle = 150;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        angle = 210;

        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        angle = 270;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        angle = 330;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        // Returning to the 30-degree vertex closes the outline so a stroked hexagon has all six
        // sides.
        angle = 30;
        pointX = (float) DrawSteps.polarX(angle, len, x);
        pointY = (float) DrawSteps.polarY(angle, len, y);
        path.lineTo(pointX, pointY);
        // With FILL the stroke width set above has no effect; it matters only for STROKE.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setBrightness(int brightness) {
        // The three colours differ only in the extra argument passed with the brightness (10, 15
        // or none), so their alphas come from those helpers.
        StringBuilder weakest = new StringBuilder("#");
        ArcUtil.appendAlpha(brightness, 10, weakest);
        colors = new String[]{weakest.append(colorSuffix).toString(),
                DrawSteps.withScaledAlpha(brightness, 15, new StringBuilder("#"), colorSuffix),
                DrawSteps.withAlpha(brightness, new StringBuilder("#"), colorSuffix)};
        // Schedules onDraw so the new colours show.
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {

    }

    /**
     * Matches the alpha argument of the third colour in the constructor's custom branch that does
     * not use ColorUtil.
     */
    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, and the constructor calls it for every preset path; it
        // holds 22 entries, and entry 0 is the fallback.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        // Color.parseColor accepts this six-digit form as well as the eight-digit forms, treating
        // it as opaque.
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#3300FFFF", "#3300FFFF"});
        list.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        list.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        list.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        list.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        list.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        list.add(new String[]{"#33808000", "#33808000", "#33808000"});
        list.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        list.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        list.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        list.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        list.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        list.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        list.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        list.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        list.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        list.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});

        return list;
    }
}
