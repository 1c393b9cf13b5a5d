/*
 * Tiles the view with small groups of four short parallel lines on black, alternating horizontal
 * and vertical groups in rows that shift left as they go down. All spacing comes from unit, which
 * is width / 35 with a minimum of 1. The single colour string in colors sets the line colour.
 * setBrightness swaps that string for one with a new alpha and calls invalidate.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;

public final class HatchView2 extends BaseColorView {

    public String colorSuffix;
    public String[] colors;
    public final Paint paint;
    public final int height;
    public final int width;
    public final int unit;

    public HatchView2(int width, int height, int color, Context context, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        if (color == -1 && colorSuffix != null) {
            // A custom suffix starts at alpha 10, the same value getDefaultBrightness returns.
            this.colors = new String[]{DrawSteps.withAlpha(10, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> list = this.getPossibleColorList();
            // The preset list has one entry, so every index ends up with the white preset.
            if (list == null || color < 0 || color >= list.size()) {
                this.colors = list.get(0);
            } else {
                this.colors = list.get(color);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }

        this.height = height;
        this.width = width;
        // Integer division would give a unit of 0 for widths under 35, and the loops in onDraw
        // would never advance, so the unit is at least 1.
        this.unit = Math.max(1, width / 35);
        this.paint = new Paint(1);
    }

    @Override
    public final void onSelectionCommitted() {
    }

    // Draws four parallel lines below (cx, cy), rotated around that point
    public final void drawHatchLines(float cx, float cy, float length, Canvas canvas, int rotation, int color) {
        // save and restore keep the rotation from affecting later calls; paint is reset on each
        // call, so its stroke is rebuilt from the arguments every time.
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(length / 2f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(color);
        // Four lines, each 8.4 units long and centred on cx, sit 0, 0.7, 1.4 and 2.1 units below
        // cy before rotation. unit * 70 is integer arithmetic, so unit 20 gives a step of 14.
        float f = 0.0f;
        int value = 1;
        while (((float) value) <= 4.0f) {
            float lineY = cy + f;
            canvas.drawLine(cx - this.unit * 4.2f, lineY, this.unit * 4.2f + cx, lineY, this.paint);
            f += this.unit * 70 / 100.0f;
            value += 1;
        }
        canvas.restore();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1Affffff"});
        return list;
    }

    @Override
    public final void setBrightness(int brightness) {
        this.colors = new String[]{"#" + HexFormat.toAlphaHex(brightness) + this.colorSuffix};
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.paint.setStrokeWidth(this.unit / 2f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-1);
        float offset = 0.0f;
        // Rows start five units above the top and step down 2.82 units, and each row starts 2.8
        // units further left. With width 700 (unit 20), rows fall at -100, -43.6, 12.8 and so on,
        // and columns run from 110 minus the row offset, every 338 pixels, up to 1054.
        float y = -this.unit * 5;
        while (y <= this.height) {
            float x = this.unit * 5.5f - offset;
            while (x <= this.unit * 17.7 + this.width) {
                // Each column step draws a horizontal group at (x + 4.2 units, y - 0.32 units) and
                // a group turned 90 degrees at (x + 10.9 units, y + 3.55 units), both with a
                // stroke width of 0.6 units.
                this.drawHatchLines(this.unit * 4.2f + x, y - this.unit * 32 / 100.0f, this.unit * 1.2f, canvas, 0, Color.parseColor(this.colors[0]));
                this.drawHatchLines(this.unit * 10.9f + x, this.unit * 3.55f + y, this.unit * 1.2f, canvas, 90, Color.parseColor(this.colors[0]));
                x = (float) (this.unit * 16.9 + x);
            }
            y = (float) (this.unit * 2.82 + y);
            offset = (float) (this.unit * 2.8 + offset);
        }
    }
}
