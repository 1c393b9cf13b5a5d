/*
 * Draws a black field with small random dots in the main color and 100 blurred gem shapes in the
 * second color, each outlined and faceted in black. The constructor picks the color pair by the
 * same rule as the character view, except that the second color keeps the suffix's RGB instead of
 * grey. It also fixes the blur radius from the width. setBrightness rebuilds the pair and
 * invalidates. Positions are drawn from random numbers inside onDraw, so every redraw shows a new
 * layout.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import androidx.appcompat.view.menu.DrawSteps;
import util.ColorUtil;
import format.HexFormat;

public final class SparkleView extends BaseColorView {
    /**
     * Equals width/40, for example 15 for width 600. The mask filter uses three times this (45)
     * and the strokes use a sixth of it (2.5).
     */
    public final float blurRadius;
    public final Paint paint;
    public final float width;
    public final float height;
    public float sparkleX, sparkleSize;
    public float dotRadius;
    public String[] colorPair;
    public final BlurMaskFilter blurFilter;
    public final Path path;
    public final Random random;
    public String hexSuffix;

    public SparkleView(Context context, int width, int height, int colorIndex, String hexSuffix, boolean useAlpha) {
        super(context);
        this.hexSuffix = hexSuffix;
        // Same selection rule as the character view.
        if (colorIndex == -1 && hexSuffix != null) {
            if (useAlpha) {
                // With alpha, both colors share the suffix's RGB, at alpha 66 and 4D hex.
                colorPair = new String[]{ColorUtil.concat("#66", hexSuffix), ColorUtil.concat("#4D", hexSuffix)};
            } else {
                colorPair = new String[]{DrawSteps.withAlpha(30, new StringBuilder("#"), hexSuffix),
                        DrawSteps.withAlpha(15, new StringBuilder("#"), hexSuffix)};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colorPair = possibleColors.get(colorIndex);
            } else {
                colorPair = possibleColors.get(0);
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.hexSuffix = rgbOf(colorPair[0]);
            // Presets carry only one color, but onDraw reads index 1. A second shade of the same
            // RGB at brightness 15 is therefore added.
            colorPair = new String[]{colorPair[0], DrawSteps.withAlpha(15, new StringBuilder("#"), this.hexSuffix)};
        }
        this.width = width;
        this.height = height;
        this.blurRadius = this.width / 40.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // SOLID keeps the shape opaque inside and adds the blur only outside its edge.
        this.blurFilter = new BlurMaskFilter(this.blurRadius * 3.0f, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
    }

    @Override
    public final void setBrightness(int i) {
        // The second color is built from the brightness and 15, passed together to DrawSteps.withScaledAlpha.
        this.colorPair = new String[]{"#" + HexFormat.toAlphaHex(i) + this.hexSuffix, DrawSteps.withScaledAlpha(i, 15, new StringBuilder("#"), this.hexSuffix)};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the alpha 30 of the non-alpha custom pair.
        return 30;
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // One-element entries, all with alpha 26 hex; the constructor adds the second color.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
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
        this.paint.setColor(Color.parseColor(this.colorPair[0]));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.blurRadius / 6);
        // The dot count is width/3 and the radius width/200, so width 600 gives 200 dots of radius
        // 3.
        this.dotRadius = this.width / 200.0f;
        for (int i = 0; ((float) i) < this.width / 3.0f; ++i) {
            canvas.drawCircle((float) this.random.nextInt((int) this.width), (float) this.random.nextInt((int) this.height), this.dotRadius, this.paint);
        }
        for (int i = 0; i < 100; ++i) {
            // The gem half-size is 2% of the height: 16 for height 800, which makes offset about
            // 10.67.
            this.sparkleSize = (this.height * 2) / 100;
            this.sparkleX = (float) HexFormat.randomInt((int) this.width);
            float y = HexFormat.randomInt((int) this.height);
            float x = this.sparkleX;
            float size = this.sparkleSize;
            this.paint.setColor(Color.parseColor(this.colorPair[1]));
            this.paint.setStyle(Paint.Style.FILL);
            // The mask filter is set again on each pass because paint.reset() below clears it,
            // along with the color, style and anti-aliasing.
            this.paint.setMaskFilter(this.blurFilter);
            this.path.reset();
            // Outline: the bottom point at y+size, side points at x±size on y-offset, and top
            // corners at x±offset on y-size. For size 16 at (100,100) this gives (100,116),
            // (84,89.33), (89.33,84), (110.67,84) and (116,89.33).
            float bottomY = y + size;
            this.path.moveTo(x, bottomY);
            float leftX = x - size;
            float offset = (2 * size) / 3;
            float upperY = y - offset;
            this.path.lineTo(leftX, upperY);
            float innerLeftX = x - offset;
            float topY = y - size;
            this.path.lineTo(innerLeftX, topY);
            float innerRightX = offset + x;
            this.path.lineTo(innerRightX, topY);
            float rightX = size + x;
            this.path.lineTo(rightX, upperY);
            this.path.lineTo(x, bottomY);
            canvas.drawPath(this.path, this.paint);
            // The reset drops the blur so the black outline stays sharp; anti-aliasing and the
            // stroke width are then set again.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth(this.blurRadius / 6);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(this.path, this.paint);
            this.paint.setColor(Color.parseColor(this.colorPair[1]));
            this.paint.setColor(Color.parseColor("#000000"));
            // Facet lines: a horizontal line between the side points and a line from each top
            // corner to the bottom point, drawn in black.
            this.path.reset();
            this.path.moveTo(leftX, upperY);
            this.path.lineTo(rightX, upperY);
            this.path.moveTo(innerLeftX, topY);
            this.path.lineTo(x, bottomY);
            this.path.moveTo(innerRightX, topY);
            this.path.lineTo(x, bottomY);
            canvas.drawPath(this.path, this.paint);
            this.paint.setColor(Color.parseColor(this.colorPair[0]));
        }
    }
}
