/*
 * Draws, on black, three columns of six cells in a single colour, where each cell is a set of
 * outlined squares shifted diagonally by multiples of cellUnit. The constructor picks that colour
 * from a caller hex or from a preset, and derives integer sizes from size. setBrightness swaps in
 * a new alpha over the same RGB and invalidates. onDraw reapplies colors[0] to the shared Paint
 * before drawing, so the new alpha shows. The first two columns come from a nested loop, and the
 * third from a copy of the inner loop with its own x position.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.appcompat.view.menu.DrawSteps;

import format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView2 extends BaseColorView {
    public final Paint paint;
    public final RectF cellRect;
    /**
     * RGB part reused by setBrightness; in preset mode it is reset to the preset's RGB.
     */
    public String hexSuffix;
    public final int cellStep;
    public final int size;
    public int cellX;
    public int cellY;
    public final int cellUnit;
    /**
     * Holds one colour string; onDraw only reads colors[0].
     */
    public String[] colors;

    public GridPatternView2(Context context, int size, int colorIndex, String hexColor, boolean isInlay) {
        super(context);
        this.hexSuffix = hexColor;

        // hexColor supplies the RGB only when colorIndex is -1. Any other index, or -1 with a null
        // hexColor, uses the presets, falling back to the first one.
        if (colorIndex == -1 && hexColor != null) {
            // Inlay mode uses a fixed alpha prefix; otherwise the alpha comes from
            // DrawSteps.withAlpha with 20.
            if (isInlay) {
                colors = new String[]{"#73".concat(hexColor)};
            } else {
                colors = new String[]{DrawSteps.withAlpha(20, new StringBuilder("#"), hexColor)};
            }
        } else {
            var colorList = getPossibleColorList();

            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                // This final class's getPossibleColorList always returns 20 entries, so index 0
                // exists.
                colors = colorList.get(0);
            }
            // setBrightness builds on the preset's own RGB.
            this.hexSuffix = rgbOf(colors[0]);
        }

        this.size = size;
        // Integer division: for size 700, cellUnit is 17 and cellStep is 100; any size below 40
        // gives a cellUnit of 0.
        this.cellUnit = size / 40;
        this.cellStep = size / 7;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Also integer division: 17 / 3 gives 5, and any size under 120 gives 0, which Paint draws
        // as a hairline stroke.
        paint.setStrokeWidth(cellUnit / 3);

        cellRect = new RectF();
    }

    @Override
    public final void setBrightness(int brightness) {
        // The alpha hex from brightness is prefixed to the stored RGB; colors stays one entry
        // long, which is all onDraw reads.
        String alpha = HexFormat.toAlphaHex(brightness);
        colors = new String[]{
                "#" + alpha + hexSuffix,
        };
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a new list of 20 single-colour presets on each call; valid colorIndex values are
        // 0 to 19.
        var list = new LinkedList<String[]>();
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FF0000"});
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
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Set on every draw because setBrightness only replaces colors; without this line the
        // paint would keep the old colour.
        paint.setColor(Color.parseColor(colors[0]));
        int rows = 6;

        // The first two columns sit at x = 0 and x = size/3 (0 and 233 for size 700).
        for (int cols = 0; cols < 2; cols++) {
            // colDiff starts at 1 for each column, so every column's rows share the same tops.
            int colDiff = 1;
            for (int row = 0; row < rows; row++, colDiff++) {
                cellX = size / 3 * cols;
                // Row r's top is r*cellStep + cellY*(r+1). For size 700, cellY is 100 + 8 = 108,
                // giving tops of 108, 316 and 524, so rows are cellStep + cellY apart.
                cellY = (size / 7) + cellUnit / 2;
                cellRect.set(cellX, row * cellStep + cellY * colDiff, cellX + cellStep, DrawSteps.addProduct(cellStep, row, cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX + cellUnit * 3, row * cellStep + cellY * colDiff + cellUnit * 3, DrawSteps.addProduct(cellUnit, 3, cellX, cellStep), DrawSteps.addProduct(cellUnit, 3, row * cellStep + cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX + cellUnit * 3, row * cellStep + cellY * colDiff + cellUnit * 3, DrawSteps.addProduct(cellUnit, 3, cellX, cellStep), DrawSteps.addProduct(cellUnit, 3, row * cellStep + cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX + cellUnit * 5, row * cellStep + cellY * colDiff + cellUnit * 5, DrawSteps.addProduct(cellUnit, 5, cellX, cellStep), DrawSteps.addProduct(cellUnit, 5, row * cellStep + cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX + cellUnit * 6, row * cellStep + cellY * colDiff + cellUnit * 6, DrawSteps.addProduct(cellUnit, 6, cellX, cellStep), DrawSteps.addProduct(cellUnit, 6, row * cellStep + cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX + cellUnit * 7, row * cellStep + cellY * colDiff + cellUnit * 7, DrawSteps.addProduct(cellUnit, 7, cellX, cellStep), DrawSteps.addProduct(cellUnit, 7, row * cellStep + cellY * colDiff, cellStep));
                canvas.drawRect(cellRect, paint);

                // The squares shifted by +cellUnit here and by -cellUnit below use explicit
                // bounds, each cellStep wide and high.
                cellRect.set(cellX + cellUnit, DrawSteps.addProduct(cellStep, row, cellY * colDiff, cellUnit), cellX + cellUnit + cellStep, row * cellStep + cellY * colDiff + cellUnit + cellStep);
                canvas.drawRect(cellRect, paint);

                cellRect.set(cellX - cellUnit, row * cellStep + cellY * colDiff - cellUnit, cellX - cellUnit + cellStep, row * cellStep + cellY * colDiff - cellUnit + cellStep);
                canvas.drawRect(cellRect, paint);
            }
        }
        // Reset so the third column's rows start at the same tops as the first two.
        int colDiff = 1;

        for (int row = 0; row < rows; row++, colDiff++) {
            // The third column sits at size - size/3 (467 for size 700); its body repeats the
            // inner loop above with this x.
            cellX = size - size / 3;
            cellY = (size / 7) + cellUnit / 2;
            cellRect.set(cellX, row * cellStep + cellY * colDiff, cellX + cellStep, DrawSteps.addProduct(cellStep, row, cellY * colDiff, cellStep));
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX + cellUnit * 3, row * cellStep + cellY * colDiff + cellUnit * 3, DrawSteps.addProduct(cellUnit, 3, cellX, cellStep), DrawSteps.addProduct(cellUnit, 3, row * cellStep + cellY * colDiff, cellStep));
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX + cellUnit * 3, row * cellStep + cellY * colDiff + cellUnit * 3, DrawSteps.addProduct(cellUnit, 3, cellX, cellStep), DrawSteps.addProduct(cellUnit, 3, row * cellStep + cellY * colDiff, cellStep));

            canvas.drawRect(cellRect, paint);
            cellRect.set(cellX + cellUnit * 5, row * cellStep + cellY * colDiff + cellUnit * 5, DrawSteps.addProduct(cellUnit, 5, cellX, cellStep), DrawSteps.addProduct(cellUnit, 5, row * cellStep + cellY * colDiff, cellStep));
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX + cellUnit * 6, row * cellStep + cellY * colDiff + cellUnit * 6, DrawSteps.addProduct(cellUnit, 6, cellX, cellStep), DrawSteps.addProduct(cellUnit, 6, row * cellStep + cellY * colDiff, cellStep));
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX + cellUnit * 7, row * cellStep + cellY * colDiff + cellUnit * 7, DrawSteps.addProduct(cellUnit, 7, cellX, cellStep), DrawSteps.addProduct(cellUnit, 7, row * cellStep + cellY * colDiff, cellStep));
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX + cellUnit, DrawSteps.addProduct(cellStep, row, cellY * colDiff, cellUnit), cellX + cellUnit + cellStep, row * cellStep + cellY * colDiff + cellUnit + cellStep);
            canvas.drawRect(cellRect, paint);

            cellRect.set(cellX - cellUnit, row * cellStep + cellY * colDiff - cellUnit, cellX - cellUnit + cellStep, row * cellStep + cellY * colDiff - cellUnit + cellStep);
            canvas.drawRect(cellRect, paint);
        }
    }
}
