/*
 * Paints a fixed scatter of translucent, round-cornered diamonds over a black background, using a
 * row of three color shades. The constructor picks the shades and precomputes every size from the
 * view width. The shades come from the custom colorSuffix only when colorIndex is -1; otherwise a
 * preset row chosen by index is used and colorSuffix is overwritten from it, so every constructor
 * path leaves colorSuffix set. onDraw then calls drawDiamond dozens of times, and each call reuses
 * the one shared Paint and Path. setBrightness later rebuilds the shade array from colorSuffix and
 * schedules a redraw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.DrawSteps;

import format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class DiamondPatternView extends BaseColorView {
    /**
     * Three color strings that onDraw passes to Color.parseColor by slot; slot 0 colors only two
     * diamonds, and slots 1 and 2 color all the others.
     */
    public String[] colors;
    /**
     * Hex color text that is appended after an alpha prefix whenever shades are built;
     * setBrightness depends on it being non-null.
     */
    public String colorSuffix;
    public final float size;
    /**
     * Pixels per percent of width, which lets the pattern be written in 0 to 100 units: a
     * 400-pixel-wide view gives scale 4, so offset22 becomes 88 pixels.
     */
    public final float scale;
    public final Paint paint;
    public final Path path;
    /**
     * Rounds diamond corners with a radius of 7 percent of width; smallCornerEffect uses 3 percent
     * so small diamonds keep a visible point.
     */
    public final CornerPathEffect cornerEffect;
    public final CornerPathEffect smallCornerEffect;
    /**
     * Top vertical anchor at 5 percent of height (marginEnd is the bottom one at 95 percent); with
     * height 800 they are 40 and 760, while offsets from them still scale by width.
     */
    public final float marginStart;
    public final float marginEnd;
    /**
     * Each offsetN holds N * scale, computed once in the constructor; onDraw builds other
     * multiples of scale inline.
     */
    public final float offset22;
    public final float offset13;
    public final float offset15;
    public final float offset8;
    public final float offset33;
    public final float offset50;
    public final float offset68;
    public final float offset9;
    public final float offset20;
    public final float offset77;
    public final float offset10;
    public final float offset44;
    public final float offset25;
    public final float offset83;
    public final float offset98;
    public final float offset61;
    public final float offset75;
    public final float offset82;
    public final float offset95;
    public final float offset41;
    public final float offset45;
    public final float offset60;
    public final float offset58;
    public final float offset49;
    public final float offset5;

    public DiamondPatternView(int width, int height, int colorIndex, Context context, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // Custom branch, taken only with index -1 and a non-null suffix: the three shades are
        // built from colorSuffix with 20, 15 and 10, in the same slot order as a preset row.
        if (colorIndex == -1 && colorSuffix != null) {
            String[] shades = new String[3];
            shades[0] = DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix);
            shades[1] = DrawSteps.withAlpha(15, new StringBuilder("#"), colorSuffix);
            shades[2] = DrawSteps.withAlpha(10, new StringBuilder("#"), colorSuffix);
            colors = shades;
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside 0..19 falls back to the first preset; for example, colorIndex 25,
            // or -1 with a null suffix, both select row 0.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }

        size = width;
        // All horizontal positions and radii derive from width alone, so a wider view enlarges the
        // whole pattern.
        scale = size / 100.0F;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the diamond edges.
        paint = new Paint(1);
        path = new Path();
        cornerEffect = new CornerPathEffect(7.0F * scale);
        smallCornerEffect = new CornerPathEffect(3.0F * scale);
        // height * 5 is computed in int before the float division; for height 800 this gives 4000
        // / 100 = 40.0.
        marginStart = (height * 5 / 100.0F);
        marginEnd = (height * 95 / 100.0F);
        offset22 = 22.0F * scale;
        offset13 = 13.0F * scale;
        offset15 = 15.0F * scale;
        offset8 = 8.0F * scale;
        offset33 = 33.0F * scale;
        offset50 = 50.0F * scale;
        offset68 = 68.0F * scale;
        offset9 = 9.0F * scale;
        offset20 = 20.0F * scale;
        offset77 = 77.0F * scale;
        offset10 = 10.0F * scale;
        offset44 = 44.0F * scale;
        offset25 = 25.0F * scale;
        offset83 = 83.0F * scale;
        offset98 = 98.0F * scale;
        offset61 = 61.0F * scale;
        offset75 = 75.0F * scale;
        offset82 = 82.0F * scale;
        offset95 = 95.0F * scale;
        offset41 = 41.0F * scale;
        offset45 = 45.0F * scale;
        offset60 = 60.0F * scale;
        offset58 = 58.0F * scale;
        offset49 = 49.0F * scale;
        offset5 = 5.0F * scale;
    }

    // Fills a diamond centered at (x, y) whose corners lie radius away from the center.
    public final void drawDiamond(Canvas canvas, float x, float y, float radius, String color, CornerPathEffect cornerEffect) {
        Paint paint = this.paint;
        // Color and path effect are set on every call because the shared paint keeps whatever the
        // previous diamond used; parseColor throws IllegalArgumentException for a malformed
        // string.
        paint.setColor(Color.parseColor(color));
        paint.setPathEffect(cornerEffect);
        Path path = this.path;
        // The shared path must be cleared first, or each draw would repaint every earlier diamond
        // as well.
        path.reset();
        // Corners go left, top, right, bottom: center (50, 50) with radius 10 gives (40, 50), (50,
        // 40), (60, 50), (50, 60).
        path.moveTo(x - radius, y);
        path.lineTo(x, y - radius);
        path.lineTo(x + radius, y);
        path.lineTo(x, y + radius);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every row is three "#AARRGGBB" strings sharing one RGB value, with alpha 33, 26, 1A from
        // slot 0 down; a fresh list and fresh arrays are built on each call, and its 20 rows make
        // 0..19 the valid indexes.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#330BD318", "#260BD318", "#1A0BD318"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#33FF0000", "#26FF0000", "#1AFF0000"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA", "#1A87CEFA"});
        list.add(new String[]{"#3301FDD7", "#2601FDD7", "#1A01FDD7"});
        list.add(new String[]{"#33b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#33808000", "#26808000", "#1A808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000", "#1AA04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A", "#1A76608A"});
        list.add(new String[]{"#3387794E", "#2687794E", "#1A87794E"});
        list.add(new String[]{"#33D80073", "#26D80073", "#1AD80073"});
        list.add(new String[]{"#336D8764", "#266D8764", "#1A6D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C", "#1A825A2C"});
        list.add(new String[]{"#334d79ff", "#264d79ff", "#1A4d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600", "#1Aff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF", "#1A6A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The opaque black fill comes first, so each translucent diamond blends over black and
        // over the diamonds drawn before it, in call order.
        canvas.drawColor(Color.BLACK);
        float startX = offset5;
        float startY = marginStart;
        float offset22 = this.offset22;
        // The top group hangs from marginStart and steps downward with added offsets; for width
        // 400 and height 800, this first diamond is centered at (20, 40) with radius 88 and is
        // clipped by the left and top edges.
        drawDiamond(canvas, startX, startY, offset22, colors[1], cornerEffect);
        float scale = this.scale;
        startX = 17.0F * scale;
        float offset13 = this.offset13;
        float offset15 = this.offset15;
        drawDiamond(canvas, startX, startY + offset13, offset15, colors[2], cornerEffect);
        startX = 36.0F * scale;
        startY = marginStart;
        float offset8 = this.offset8;
        drawDiamond(canvas, startX, startY, offset8, colors[1], smallCornerEffect);
        startX = offset33;
        startY += 6.0F * scale;
        float offsetSmall = this.scale * 7.0F;
        drawDiamond(canvas, startX, startY, offsetSmall, colors[2], smallCornerEffect);
        startX = offset50;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset5, offset8, colors[1], smallCornerEffect);
        startX = offset68;
        startY = marginStart;
        float offset9 = this.offset9;
        // This and one diamond hung from marginEnd, both at x offset68 with radius offset20, are
        // the only ones in the colors[0] shade.
        drawDiamond(canvas, startX, startY + offset9, offset20, colors[0], cornerEffect);
        startX = offset77;
        startY = marginStart;
        float offset10 = this.offset10;
        drawDiamond(canvas, startX, startY + offset10, offset20, colors[2], cornerEffect);
        startX = size;
        startY = marginStart;
        // Placing x at size centers the diamond on the right edge, so only its left half shows.
        drawDiamond(canvas, startX, startY - offset10, offset20, colors[2], cornerEffect);
        startX = offset44;
        startY = marginStart;
        float offset25 = this.offset25;
        drawDiamond(canvas, startX, startY + offset25, offset15, colors[1], cornerEffect);
        startX = offset25;
        startY += 38.0F * this.scale;
        float offset16 = this.scale * 16.0F;
        drawDiamond(canvas, startX, startY, offset16, colors[1], cornerEffect);
        startX = offset83;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + (28.0F * this.scale), offset13, colors[1], cornerEffect);
        startX = offset98;
        startY = marginStart;
        // The extra scale / 2 moves the center down half a percent of width; for width 400 that is
        // 2 pixels.
        drawDiamond(canvas, startX, this.scale / 2.0F + (19.0F * this.scale + startY), offset8, colors[1], smallCornerEffect);
        startX = offset61;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset33, offset9, colors[1], smallCornerEffect);
        startX = offset75;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + (39.0F * this.scale), offset8, colors[2], smallCornerEffect);
        startX = offset82;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + (48.0F * this.scale), offset8, colors[2], smallCornerEffect);
        startX = offset95;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset41, offset10, colors[2], smallCornerEffect);
        startX = offset68;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset45, offset8, colors[2], smallCornerEffect);
        startX = offset60;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset58, offset8, colors[2], smallCornerEffect);
        startX = offset44;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset58, offset8, colors[2], smallCornerEffect);
        startX = offset50;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset49, offset20, colors[2], cornerEffect);
        startX = 85.0F * this.scale;
        startY = marginStart;
        float offset60 = this.offset60;
        drawDiamond(canvas, startX, startY + offset60, offset20, colors[2], cornerEffect);
        startX = 85.0F * this.scale;
        startY = marginEnd;
        float offset65 = this.scale * 65.0F;
        drawDiamond(canvas, startX, startY - offset65, offset20, colors[2], cornerEffect);
        startX = 36.0F * this.scale;
        startY = marginStart;
        float offset69 = this.scale * 69.0F;
        drawDiamond(canvas, startX, startY + offset69, offset8, colors[1], smallCornerEffect);
        startX = offset50;
        startY = marginStart;
        float offset74 = this.scale * 74.0F;
        drawDiamond(canvas, startX, startY + offset74, offset8, colors[1], smallCornerEffect);
        startX = offset68;
        startY = marginStart;
        float offset78 = this.scale * 78.0F;
        drawDiamond(canvas, startX, startY + offset78, offset20, colors[1], cornerEffect);
        startX = offset77;
        startY = marginStart;
        float offset79 = this.scale * 79.0F;
        drawDiamond(canvas, startX, startY + offset79, offset20, colors[2], cornerEffect);
        startX = size;
        startY = marginStart;
        float offset79e = 79.0F * this.scale;
        drawDiamond(canvas, startX, startY - offset79e, offset20, colors[2], cornerEffect);
        startX = offset44;
        startY = marginStart;
        float offset84 = this.scale * 84.0F;
        drawDiamond(canvas, startX, startY + offset84, offset15, colors[1], cornerEffect);
        startX = offset50;
        startY = marginStart;
        float offset110 = this.scale * 110.0F;
        // Reuses the 16-percent radius computed earlier for the diamond at offset25.
        drawDiamond(canvas, startX, startY + offset110, offset16, colors[1], cornerEffect);
        startX = offset83;
        startY = marginStart;
        float offset97 = this.scale * 97.0F;
        drawDiamond(canvas, startX, startY + offset97, offset13, colors[1], cornerEffect);
        startX = offset98;
        startY = marginStart;
        float offset88 = this.scale * 88.0F;
        drawDiamond(canvas, startX, this.scale / 2.0F + (offset88 + startY), offset8, colors[1], smallCornerEffect);
        startX = offset61;
        startY = marginStart;
        float offset102 = this.scale * 102.0F;
        drawDiamond(canvas, startX, startY + offset102, offset9, colors[1], smallCornerEffect);
        startX = offset75;
        startY = marginStart;
        float offset108 = this.scale * 108.0F;
        drawDiamond(canvas, startX, startY + offset108, offset8, colors[2], smallCornerEffect);
        startX = offset82;
        startY = marginStart;
        float offset117 = this.scale * 117.0F;
        drawDiamond(canvas, startX, startY + offset117, offset8, colors[2], smallCornerEffect);
        startX = offset95;
        startY = marginStart;
        float offset41e = offset41;
        drawDiamond(canvas, startX, startY + offset41e, offset10, colors[2], smallCornerEffect);
        startX = offset68;
        startY = marginStart;
        float offset45e = offset45;
        drawDiamond(canvas, startX, startY + offset45e, offset8, colors[2], smallCornerEffect);
        startX = offset60;
        startY = marginStart;
        float offset58e = offset58;
        drawDiamond(canvas, startX, startY + offset58e, offset8, colors[2], smallCornerEffect);
        startX = offset44;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset58e, offset8, colors[2], smallCornerEffect);
        startX = 40.0F * this.scale;
        startY = marginStart;
        drawDiamond(canvas, startX, startY + offset49, offset20, colors[2], cornerEffect);
        // From here on the diamonds hang from marginEnd and step upward by subtracting offsets,
        // which mirrors several of the top diamonds around the view's middle.
        startX = offset68;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset9, offset20, colors[0], cornerEffect);
        startX = offset77;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset10, offset20, colors[2], cornerEffect);
        startX = size;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset10, offset20, colors[2], cornerEffect);
        startX = offset83;
        startY = marginEnd;
        float offset28 = this.scale * 28.0F;
        drawDiamond(canvas, startX, startY - offset28, offset13, colors[1], cornerEffect);
        startX = offset98;
        startY = marginEnd;
        float offset19 = this.scale * 19.0F;
        // The half-percent nudge is added here too, so this diamond sits slightly lower than the
        // exact mirror of its top counterpart.
        drawDiamond(canvas, startX, this.scale / 2.0F + (startY - offset19), offset8, colors[1], smallCornerEffect);
        startX = offset61;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset33, offset9, colors[1], smallCornerEffect);
        startX = offset75;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (39.0F * this.scale), offset8, colors[2], smallCornerEffect);
        startX = offset82;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (48.0F * this.scale), offset8, colors[2], smallCornerEffect);
        startX = offset95;
        startY = marginEnd;
        offset41e = offset41;
        drawDiamond(canvas, startX, startY - offset41e, offset10, colors[2], smallCornerEffect);
        startX = offset68;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset45e, offset8, colors[2], smallCornerEffect);
        startX = offset60;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset58e, offset8, colors[2], smallCornerEffect);
        startX = 55.0F * this.scale;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset49, offset20, colors[2], cornerEffect);
        // A bottom-left cluster begins here: one large diamond at marginEnd, then several diamonds
        // of radius 8 percent stacked upward from it.
        startX = offset5;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY, offset22, colors[1], cornerEffect);
        startX = 17.0F * this.scale;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset13, offset15, colors[2], cornerEffect);
        startX = 30.0F * this.scale;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY, offset8, colors[1], smallCornerEffect);
        startX = offset25;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset20, offset8, colors[1], smallCornerEffect);
        startX = offset5;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - offset22, offset8, colors[1], smallCornerEffect);
        startX = 23.0F * this.scale;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (27.0F * this.scale), offset8, colors[1], smallCornerEffect);
        startX = offset8;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (29.0F * this.scale), offset8, colors[1], smallCornerEffect);
        startX = offset15;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (35.0F * this.scale), offset8, colors[1], smallCornerEffect);
        startX = offset5;
        startY = marginEnd;
        drawDiamond(canvas, startX, startY - (37.0F * this.scale), offset8, colors[1], smallCornerEffect);
        startX = offset10;
        startY = marginEnd;
        // The local scale captured earlier equals this.scale, because the field is final.
        drawDiamond(canvas, startX, startY - (scale * 42.0F), offset8, colors[1], smallCornerEffect);
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // A new array replaces colors rather than editing it in place, so the preset arrays are
        // never written to.
        String[] shades = new String[3];
        // Slot 0 takes its alpha directly from HexFormat.toAlphaHex(brightness); slots 1 and 2
        // pass the brightness with 5 and 10 to withScaledAlpha.
        shades[0] = "#" + HexFormat.toAlphaHex(brightness) + colorSuffix;
        shades[1] = DrawSteps.withScaledAlpha(brightness, 5, new StringBuilder("#"), colorSuffix);
        shades[2] = DrawSteps.withScaledAlpha(brightness, 10, new StringBuilder("#"), colorSuffix);
        colors = shades;
        // Schedules onDraw, so the new shades appear without any other call.
        invalidate();
    }
}
