/*
 * Paints concentric rings on black around a point two thirds of the way across and down the view.
 * It draws a small centre circle, then rings whose radii grow by two ring widths, each overlaid
 * with a thicker 210 degree arc whose start angle shifts from ring to ring. The colour comes from
 * a custom RGB suffix (colorIndex -1) or from a preset pair. setBrightness replaces colors with
 * one colour, and onDraw reads colors[0] into both paints on every pass.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.view.menu.ShapeMath;
import util.ColorUtil;
import format.HexFormat;

public final class RingsView extends BaseColorView {

    public final int centerX;
    public final int centerY;
    public final int ringWidth;
    public final Paint arcPaint;
    public final Paint ringPaint;
    public final RectF centerRect;
    public final RectF ringRect;
    public String suffix;
    public String[] colors;

    public RingsView(Context context, int width, int height, int colorIndex, String suffix, boolean isTwoToneRings) {
        super(context);
        this.suffix = suffix;
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{ShapeMath.hexColor(20, new StringBuilder("#"), suffix)};
            // Two-tone mode replaces the single colour with two strings, each made by
            // ColorUtil.concat from a fixed prefix and the suffix.
            if (isTwoToneRings) {
                this.colors = new String[]{ColorUtil.concat("#73", suffix), ColorUtil.concat("#66", suffix)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the 20 presets, or -1 with a null suffix, falls back to preset 0.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
            // setBrightness builds on the preset's own RGB.
            this.suffix = rgbOf(colors[0]);
        }
        // Integer division: width 1080 gives 27, so the ring paint is 27/5 = 5 wide and the arc
        // paint 27/3 = 9 wide.
        this.ringWidth = width / 40;
        // Two thirds across and two thirds down: width 1080 and height 1920 give the centre (720,
        // 1280).
        this.centerX = width - (width / 3);
        this.centerY = height - (height / 3);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint.setColor(Color.parseColor(this.colors[0]));
        this.ringPaint.setStrokeWidth(this.ringWidth / 5);
        this.arcPaint = ShapeMath.stylePaint(this.ringPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        this.arcPaint.setColor(Color.parseColor(this.colors[0]));
        this.arcPaint.setStrokeWidth(this.ringWidth / 3);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.centerRect = new RectF();
        // Integer ringWidth/2 is 13 for 27, which gives a 26 by 26 square, so with an odd
        // ringWidth the centre circle is one pixel narrower than a ring width.
        this.centerRect.set(
                this.centerX - this.ringWidth / 2,
                this.centerY - this.ringWidth / 2,
                this.centerX + this.ringWidth / 2,
                this.centerY + this.ringWidth / 2
        );
        this.ringRect = new RectF();
    }

    @Override
    public final void setBrightness(int value) {
        // Color.parseColor in onDraw accepts only #RRGGBB or #AARRGGBB, so the alpha text plus the
        // suffix must come to six or eight hex digits, or the next draw throws.
        colors = new String[]{"#" + HexFormat.toAlphaHex(value) + this.suffix};
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the constructor passes to ShapeMath.hexColor for a single custom colour.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list with 20 pairs on each call. In every pair both strings share their last six
        // hex digits and differ only in the leading alpha pair.
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#260BD318", "#1A0BD318"});
        linkedList.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        linkedList.add(new String[]{"#26FF0000", "#1AFF0000"});
        linkedList.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        linkedList.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        linkedList.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        linkedList.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        linkedList.add(new String[]{"#26808000", "#1A808000"});
        linkedList.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        linkedList.add(new String[]{"#26A04000", "#1AA04000"});
        linkedList.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        linkedList.add(new String[]{"#2676608A", "#1A76608A"});
        linkedList.add(new String[]{"#2687794E", "#1A87794E"});
        linkedList.add(new String[]{"#26D80073", "#1AD80073"});
        linkedList.add(new String[]{"#266D8764", "#1A6D8764"});
        linkedList.add(new String[]{"#26825A2C", "#1A825A2C"});
        linkedList.add(new String[]{"#264d79ff", "#1A4d79ff"});
        linkedList.add(new String[]{"#26ff6600", "#1Aff6600"});
        linkedList.add(new String[]{"#266A00FF", "#1A6A00FF"});
        linkedList.add(new String[]{"#261BA1E2", "#1A1BA1E2"});

        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The colour is parsed on each draw, not only in the constructor, because setBrightness
        // replaces colors and only calls invalidate.
        this.ringPaint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(this.centerRect, 0.0f, 360.0f, false, this.ringPaint);
        this.arcPaint.setColor(Color.parseColor(this.colors[0]));
        // each ring's arc starts 20 degrees further round
        int arcShift = 0;
        // Even values from 2 to 98 give 49 rings of radius ringWidth·ring, 54 to 2646 for
        // ringWidth 27. The outer rings reach past every edge of the view, and only their visible
        // parts show.
        for (int ring = 2; ring < 100; ring += 2) {
            this.ringRect.set(
                    centerX - (this.ringWidth * ring),
                    centerY - (this.ringWidth * ring),
                    centerX + (this.ringWidth * ring),
                    centerY + (this.ringWidth * ring)
            );
            canvas.drawArc(this.ringRect, 0.0f, 360.0f, false, this.ringPaint);
            // Android arc angles are in degrees, clockwise from the positive x axis, and the
            // negative sweep draws 210 degrees anticlockwise from the start. The start falls by 20
            // for each ring (100, 80, 60 and on to -860), so the start angles repeat every 18
            // rings, since 18 × 20 = 360.
            canvas.drawArc(this.ringRect, 100 - arcShift, -210.0f, false, this.arcPaint);
            arcShift += 20;
        }
    }
}
