/*
 * Paints a swirl on black using one stroke paint and one fill paint that carries an outer blur. It
 * draws a set of widening ovals, two smaller ovals, 36 quadratic curves fanning round the centre,
 * and a layered oval in the middle. The constructor derives every size from the width, with unit
 * as width/40, and builds four colour strings. setBrightness rebuilds all four from the stored
 * suffix, and onDraw parses them on each pass. onDraw also resets the style, colour and width of
 * the stroke paint, which it leaves changed at the end, so every draw starts from the same paint
 * state.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import androidx.appcompat.view.menu.OutlineHelper;
import androidx.appcompat.view.menu.ShapeMath;
import util.ColorUtil;

public final class SwirlView extends BaseColorView {
    public final float step;
    public final BlurMaskFilter blurFilter;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF rect;
    public final Path path;
    public final float unit;
    public final float size;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public String suffix;
    public String[] colors;
    public float ctrlStartX, startY, ctrlX, ctrlY, endY, endX;
    public float angle;

    public SwirlView(float width, float height, int colorIndex, Context context, String suffix) {
        super(context);
        this.size = width;
        // With width 1080 and height 1920 this gives unit 27, centre (540, 960), radius 108 and
        // step 108.
        this.unit = width / 40.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.radius = width / 10.0f;
        this.step = 4.0f * this.unit;
        this.suffix = suffix;
        // A custom colour gets four shades from ShapeMath.hexColor with 20, 30, 50 and 10. An
        // index of -1 with a null suffix, or any index outside the 20 presets, takes the preset
        // branch with preset 0.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{
                    ShapeMath.hexColor(20, new StringBuilder("#"), suffix),
                    ShapeMath.hexColor(30, new StringBuilder("#"), suffix),
                    ShapeMath.hexColor(50, new StringBuilder("#"), suffix),
                    ShapeMath.hexColor(10, new StringBuilder("#"), suffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = (possibleColorList.get(0));
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
            // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
            // as above.
            this.suffix = rgbOf(colors[0]);
            // Keeps the preset string as colors[0]. onDraw reads indices 0 to 3, so all four
            // entries must be present.
            this.colors = new String[]{this.colors[0], ShapeMath.hexColor(30, new StringBuilder("#"), this.suffix), ShapeMath.hexColor(50, new StringBuilder("#"), this.suffix), ShapeMath.hexColor(10, new StringBuilder("#"), this.suffix)};
        }
        this.path = new Path();
        this.rect = new RectF();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(Color.BLACK);
        this.strokePaint = ShapeMath.stylePaint(this.fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setColor(Color.parseColor(this.colors[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // An OUTER blur draws only the soft halo outside a shape and nothing inside it. Its radius
        // is 2·unit, which is 54 for width 1080. onDraw attaches it to fillPaint only, so only the
        // fill passes glow.
        this.blurFilter = new BlurMaskFilter(this.unit * 2.0f, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public final void setBrightness(int value) {
        // All four shades come from the same value and suffix, each through a different helper or
        // extra number (30, 20, none, 40). Every result must still parse with Color.parseColor in
        // onDraw as #RRGGBB or #AARRGGBB.
        String[] newColors = new String[4];
        StringBuilder builder = new StringBuilder("#");
        ArcUtil.appendAlpha(value, 30, builder);
        newColors[0] = builder.append(this.suffix).toString();
        newColors[1] = ShapeMath.hexColorAt(value, 20, new StringBuilder("#"), this.suffix);
        // With value 50, the default brightness, this repeats the constructor's colors[2] for the
        // same suffix.
        newColors[2] = ShapeMath.hexColor(value, new StringBuilder("#"), this.suffix);
        newColors[3] = ShapeMath.hexColorAt(value, 40, new StringBuilder("#"), this.suffix);
        this.colors = newColors;
        invalidate();
    }

    @Override
    public final void onSelectionCommitted() {
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-colour presets; the constructor expands the chosen one to four entries.
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#26FF0000"});
        linkedList.add(new String[]{"#26FFCD02"});
        linkedList.add(new String[]{"#260BD318"});
        linkedList.add(new String[]{"#2687CEFA"});
        linkedList.add(new String[]{"#2601FDD7"});
        linkedList.add(new String[]{"#26FF2D55"});
        linkedList.add(new String[]{"#26C86EDF"});
        linkedList.add(new String[]{"#26808000"});
        linkedList.add(new String[]{"#26F0A30A"});
        linkedList.add(new String[]{"#26A04000"});
        linkedList.add(new String[]{"#26CCCCCC"});
        linkedList.add(new String[]{"#2676608A"});
        linkedList.add(new String[]{"#2687794E"});
        linkedList.add(new String[]{"#26D80073"});
        linkedList.add(new String[]{"#266D8764"});
        linkedList.add(new String[]{"#26825A2C"});
        linkedList.add(new String[]{"#264d79ff"});
        linkedList.add(new String[]{"#26ff6600"});
        linkedList.add(new String[]{"#266A00FF"});
        linkedList.add(new String[]{"#261BA1E2"});

        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The blur goes on fillPaint only, so the strokes stay sharp.
        this.fillPaint.setMaskFilter(this.blurFilter);
        Paint paint = this.strokePaint;
        // These resets are needed because the end of the previous draw leaves this paint on FILL
        // with colors[3].
        paint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.parseColor(this.colors[1]));
        paint.setColor(Color.parseColor(this.colors[0]));
        // unit/4 is 6.75 for unit 27, and it replaces the 2.2 set in the constructor.
        paint.setStrokeWidth(this.unit / 4.0f);
        // Six ovals, for i from 1 to 6. Top, right and bottom move out by 2·step·i, but the left
        // edge only by 0.85·step·i, so each oval grows more to the right. For step 108, radius 108
        // and centre (540, 960), i = 1 gives left 340.2, top 636, right 864 and bottom 1284.
        for (int i = 1; i < 7; i++) {
            float scale = i;
            this.rect.set(
                    this.centerX - this.radius - this.step * scale * 85.0f / 100.0f,
                    this.centerY - this.radius - this.step * scale * 2.0f,
                    this.step * scale * 2.0f + (this.centerX + this.radius),
                    this.step * scale * 2.0f + (this.centerY + this.radius));
            // Each oval is first stroked sharp, then filled with the blurred fillPaint. That fill
            // leaves the inside untouched and adds a colors[1] halo outside.
            canvas.drawOval(this.rect, paint);
            canvas.drawOval(this.rect, this.fillPaint);
        }
        for (int i2 = 1; i2 < 3; i2++) {

            // ArcUtil.leftOfCenter gets arguments that do not depend on i2, so both ovals share
            // this left edge.
            float a = ArcUtil.leftOfCenter(radius, 2f, centerX, unit);

            // Only the other three edges grow with i2. For step 108, radius 108 and centre (540,
            // 960), i2 = 1 gives top 819.6, right 675 and bottom 1100.4.
            this.rect.set(a,
                    this.centerY - (this.radius / 2.0f) - ((i2 * this.step) * 80.0f / 100.0f),
                    this.centerX + (this.radius / 2.0f) - this.unit + (i2 * this.step),
                    this.centerY + (this.radius / 2.0f) + ((i2 * this.step) * 80.0f / 100.0f));
            canvas.drawOval(this.rect, paint);
        }
        // Reset on every draw because angle is a field that the loop advances; without it each
        // redraw would start where the last one ended.
        this.angle = 0.0f;
        // 36 curves, with angle 0, 10, and so on to 350. Each starts at the ShapeMath offsets for
        // angle, bends toward angle - 20 and ends at angle - 40, with distance arguments 0,
        // centerX and size. All three x values also move left by unit/2.
        for (int i3 = 1; i3 <= 36; i3++) {

            this.ctrlStartX = (float) (this.centerX + ShapeMath.cosOffset(angle, 0.0d) - (this.unit / 2.0f));
            this.startY = (float) (this.centerY + ShapeMath.sinOffset(angle, 0.0d));
            this.ctrlX = (float) (this.centerX + ShapeMath.cosOffset(angle - 20.0f, this.centerX) - (this.unit / 2.0f));
            this.ctrlY = (float) (this.centerY + ShapeMath.sinOffset(angle - 20.0f, this.centerX));
            this.endX = (float) (this.centerX + ShapeMath.cosOffset(angle - 40.0f, this.size) - (this.unit / 2.0f));
            this.endY = (float) (this.centerY + ShapeMath.sinOffset(angle - 40.0f, this.size));
            this.path.reset();
            this.path.moveTo(this.ctrlStartX , this.startY);
            this.path.quadTo(this.ctrlX , this.ctrlY, this.endX, this.endY);
            canvas.drawPath(this.path, paint);
            this.angle += 10.0f;
        }
        // Left and top come from OutlineHelper.subtractScaled, and bottom from
        // ColorUtil.addScaled. The right edge is computed inline as radius/10 + centerX - 1.5·unit
        // + step, which is 618.3 for the sample sizes.
        this.rect.set(
                OutlineHelper.subtractScaled(unit, 3.0f, 2.0f, this.centerX - this.radius / 10f),
                OutlineHelper.subtractScaled(step, 80f, 100f, this.centerY - this.radius / 10f),
                (this.radius / 10.0f) + this.centerX - (unit * 3.0f / 2.0f) + step,
                ColorUtil.addScaled(step, 80f, 100f, this.radius / 10f + this.centerY));
        canvas.drawOval(this.rect, paint);
        // The same oval is layered four times: a colors[0] outline, an opaque black fill over its
        // inside, the blurred colors[2] halo, then a colors[3] fill on top. The paint is left on
        // FILL, which the start of onDraw undoes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawOval(this.rect, paint);
        this.fillPaint.setColor(Color.parseColor(this.colors[2]));
        canvas.drawOval(this.rect, this.fillPaint);
        paint.setColor(Color.parseColor(this.colors[3]));
        canvas.drawOval(this.rect, paint);
    }

}
