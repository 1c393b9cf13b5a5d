/*
 * Paints a full-screen hatch wallpaper: a grid of tiles on a black background, each tile filled
 * with short thin strokes in one translucent colour, all drawn on a canvas rotated 60 degrees
 * about the view's centre. The constructor takes the colour either from a custom RGB suffix
 * (colorIndex -1) or from one of the preset pairs, and sizes every tile from the width.
 * setBrightness puts in a new single colour built from the stored suffix and calls invalidate.
 * onDraw reads colors[0] on each pass, so a brightness change shows on the next draw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.view.menu.ShapeMath;
import format.HexFormat;

public final class HatchView extends BaseColorView {
    public final int width;
    public final int height;
    public final Paint paint;
    public final int step;
    public final float spacing;
    public final Path path;
    public final float offsetX, offsetY;
    public String suffix;
    public String[] colors;

    public HatchView(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);
        this.suffix = suffix;
        // A custom colour needs both colorIndex -1 and a non-null suffix. An index of -1 with a
        // null suffix falls through to the presets and, being below zero, picks preset 0; an index
        // of 20 or more, past the 20 presets, also picks preset 0.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{ShapeMath.hexColor(15, new StringBuilder("#"), suffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
            // setBrightness builds on the preset's own RGB.
            this.suffix = rgbOf(colors[0]);
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives step 27 and spacing 135. Every tile size below
        // scales from these two values.
        // At least 1, as the loops in onDraw advance by it.
        this.step = Math.max(1, width / 40);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // With step 27 this gives 135. Both offsets reuse it, so the first tile origin moves one
        // spacing right and one spacing down.
        this.spacing = step * 5;
        this.offsetX = spacing;
        this.offsetY = spacing;
    }

    @Override
    public final void setBrightness(int value) {
        // Color.parseColor in onDraw accepts only #RRGGBB or #AARRGGBB. What HexFormat.toAlphaHex
        // returns plus the suffix must therefore come to six or eight hex digits, or the next draw
        // throws IllegalArgumentException.
        colors = new String[]{"#" + HexFormat.toAlphaHex(value) + this.suffix};
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public int getDefaultBrightness() {
        // The same number the constructor passes to ShapeMath.hexColor for a custom colour.
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on every call, which the constructor indexes with get. In each eight-digit
        // string the leading pair is alpha, as Color.parseColor reads it.
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#3300ff00", "#1A00ff00"});
        linkedList.add(new String[]{"#26FFCD02", "#000000"});
        linkedList.add(new String[]{"#260BD318", "#000000"});
        linkedList.add(new String[]{"#2687CEFA", "#000000"});
        linkedList.add(new String[]{"#26FF0000", "#000000"});
        linkedList.add(new String[]{"#26b3ffb3", "#000000"});
        linkedList.add(new String[]{"#26C86EDF", "#000000"});
        linkedList.add(new String[]{"#26808000", "#000000"});
        linkedList.add(new String[]{"#26F0A30A", "#000000"});
        linkedList.add(new String[]{"#26A04000", "#000000"});
        linkedList.add(new String[]{"#26CCCCCC", "#000000"});
        linkedList.add(new String[]{"#2676608A", "#000000"});
        linkedList.add(new String[]{"#2687794E", "#000000"});
        linkedList.add(new String[]{"#26D80073", "#000000"});
        linkedList.add(new String[]{"#266D8764", "#000000"});
        linkedList.add(new String[]{"#26825A2C", "#000000"});
        linkedList.add(new String[]{"#264d79ff", "#000000"});
        linkedList.add(new String[]{"#26ff6600", "#000000"});
        linkedList.add(new String[]{"#266A00FF", "#000000"});
        linkedList.add(new String[]{"#261BA1E2", "#000000"});

        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long currentTimeMillis = System.currentTimeMillis();
        // The strokes go over opaque black, so their translucent colours are always seen against
        // the same ground.
        canvas.drawColor(Color.BLACK);
        Paint paint2 = this.paint;
        paint2.setColor(Color.parseColor(colors[0]));
        // save and restore bracket the 60 degree rotation, so it applies only to the hatch and not
        // to anything drawn on this canvas after restore.
        canvas.save();
        int width = this.width;
        int height = this.height;
        canvas.rotate(60.0f, width / 2.0f, height / 2.0f);
        float spacing = this.spacing;
        // Rows advance by two spacings and start five spacings above the top edge; columns advance
        // by one spacing and start four steps left of the edge. With width 1080 (step 27, spacing
        // 135), the first tile origin is x = -216 + 135 + 337.5 = 256.5 and y = 135 - 675 - 108 =
        // -648. Each column moves the origin by (270, 135) and each row by (-135, 270).
        for (float row = -spacing * 5.0f; row <= height + spacing; row += spacing * 2.0f) {
            int step = this.step;
            for (float col = -step * 4; col <= width; col += spacing) {
                float x = col * 2.0f + offsetX - row / 2.0f;
                float y = offsetY + row + col;
                paint2.setStrokeWidth(step / 2.0f);
                // thinStep is one seventh of spacing, about 19.3 for spacing 135, and the stroke
                // width set next is a third of that, about 6.4.
                float thinStep = spacing / 7.0f;
                paint2.setStrokeWidth(thinStep / 3.0f);
                float doubleSpacing = spacing * 2.0f;
                // diagonal strokes of one tile
                for (float offset = 0.0f; offset <= doubleSpacing; offset += thinStep) {
                    // The single Path is reset before every segment, so each drawPath draws only
                    // that segment and not every segment added so far.
                    this.path.reset();
                    float half = thinStep / 2.0f;
                    // Each diagonal runs from (x - spacing + offset + half, y + spacing - half) to
                    // (x + offset/2, y + offset/2). Offset steps by thinStep up to two spacings,
                    // so about fifteen segments fan out across the tile.
                    this.path.moveTo(x - spacing + offset + half, y + spacing - half);
                    float halfOffset = offset / 2.0f;
                    this.path.lineTo(x + halfOffset, halfOffset + y);
                    canvas.drawPath(this.path, paint2);
                }
                // vertical strokes
                float coarseStep = spacing / 10.0f;
                // The loop starts at coarseStep, not 0, so the first vertical line sits one coarse
                // step in. With spacing 135 the lines are 13.5 apart; the first is 243 long and
                // each later one is 13.5 shorter.
                for (float offset = coarseStep; offset < spacing; offset += coarseStep) {
                    this.path.reset();
                    float lineX = x - spacing + offset;
                    this.path.moveTo(lineX, y - spacing);
                    this.path.lineTo(lineX, y + spacing - coarseStep - offset);
                    canvas.drawPath(this.path, paint2);
                }
                for (float offset = 0.0f; offset < spacing; offset += thinStep) {
                    this.path.reset();
                    // Lines of slope one, each running from the tile's x to x + spacing and
                    // starting offset lower than the last.
                    this.path.moveTo(x, y - spacing + offset);
                    this.path.lineTo(x + spacing, y + offset);
                    canvas.drawPath(this.path, paint2);
                }
                // horizontal strokes
                for (float offset = 0.0f; offset < spacing; offset += coarseStep) {
                    this.path.reset();
                    float lineY = y - spacing + offset;
                    // Every horizontal line ends at x + 2·spacing but starts further right as
                    // offset grows, so each is coarseStep shorter than the one before: 256.5 long
                    // at offset 0 with spacing 135.
                    this.path.moveTo(x + coarseStep + offset, lineY);
                    this.path.lineTo(x + doubleSpacing, lineY);
                    canvas.drawPath(this.path, paint2);
                }
            }
        }
        canvas.restore();

        // Logs how many milliseconds this draw took, under the tag wallpaperTime with the class
        // name.
        Log.d("wallpaperTime", HatchView.class.getSimpleName() + "-" + (System.currentTimeMillis() - currentTimeMillis));
    }
}
