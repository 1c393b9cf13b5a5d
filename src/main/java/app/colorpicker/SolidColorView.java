/*
 * Fills the whole view with one translucent colour over black. The constructor takes that colour
 * either from a caller-given suffix with a fixed alpha or from a preset list, and setBrightness
 * replaces it with the stored suffix under a brightness-derived alpha before requesting a redraw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;

/**
 * 纯色填充的背景视图
 */
public final class SolidColorView extends BaseColorView {

    /**
     * Colour text without alpha, which setBrightness prefixes with the brightness alpha.
     */
    public String colorSuffix;

    /**
     * Always a single entry, kept as an array to match the preset list's type.
     */
    public String[] colors;

    /**
     * @param index       颜色列表中的序号，为 -1 时使用 colorSuffix
     * @param colorSuffix 不含透明度的颜色值
     */
    public SolidColorView(int index, Context context, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // Index -1 with a null suffix falls through to the presets.
        if (index == -1 && colorSuffix != null) {
            colors = new String[]{DrawSteps.withAlpha(20, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the 21 presets, such as 25, falls back to the first preset.
            if (possibleColorList == null || index < 0 || index >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(index);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Painted over black, so a translucent colour shows as a darkened tint and not over the
        // view's parent.
        canvas.drawColor(Color.parseColor(colors[0]));
    }

    @Override
    public final void setBrightness(int brightness) {
        // The alpha text from HexFormat comes before the stored suffix, giving one colour string.
        colors = new String[]{"#" + HexFormat.toAlphaHex(brightness)
                + this.colorSuffix};
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the fixed alpha argument the constructor uses for a custom suffix.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // 21 entries; the first and last use the six-digit opaque form, and the others share one
        // alpha prefix.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#000000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        list.add(new String[]{"#F2F2F2"});

        return list;
    }
}
