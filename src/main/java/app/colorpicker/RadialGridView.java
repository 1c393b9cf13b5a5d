/*
 * Draws a fan of straight lines on a black background, spreading from a small central circle out
 * to the top and bottom edges, in one translucent color taken from a preset or from a supplied hex
 * string. The constructor works out the geometry from the view size using integer division and
 * chooses the color. setBrightness puts in a new one-entry color array built from hexColor and
 * calls invalidate. onDraw reads colors[0] on every pass, so the change shows on the next frame.
 * The path and both paints are reused on every draw, so onDraw resets the path before building it.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.ArcUtil;

import java.util.LinkedList;
import java.util.List;

import format.HexFormat;

public final class RadialGridView extends BaseColorView {

   public String[] colors;
   public final Path path;
   public final int unit;
   public final int crossHalf;
   public final float spread;
   public final int viewHeight;
   public final int step;
   public final int centerX;
   public final int centerY;
   public final int circleRadius;
   public final Paint linePaint;
   public final Paint fillPaint;
   public String hexColor;


   /**
    * The caller's hex is used only when colorCode is -1 and hex is non-null; it goes through
    * ArcUtil.withAlpha with 20, the same number getDefaultBrightness returns. Any other code
    * outside 0 to 19, including -1 with a null hex, falls back to the first of the 20 presets.
    */
   public RadialGridView(int width, int height, int colorCode, Context context, String hex) {
      super(context);
      this.spread = 4.0F;
      this.hexColor = hex;
      if (colorCode == -1 && hex != null) {
         this.colors = new String[]{ArcUtil.withAlpha(20, new StringBuilder("#"), hex)};
      } else {
         List<String[]> possibleColorList = this.getPossibleColorList();
         if (possibleColorList != null && colorCode >= 0 && colorCode < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorCode);
         } else {
            this.colors = possibleColorList.get(0);
         }
         // setBrightness builds on the preset's own RGB.
         this.hexColor = rgbOf(colors[0]);
      }

      this.viewHeight = height;
      this.path = new Path();
      // These are integer divisions. A 700-pixel width gives unit 20, crossHalf 100, step 4,
      // centerX 350 and circleRadius 87 (87.5 truncated). Widths under 35 make unit and step 0.
      this.unit = width / 35;
      this.crossHalf = this.unit * 5;
      this.step = this.unit / 5;
      this.centerX = width / 2;
      this.circleRadius = width / 8;
      this.centerY = height / 2;
      this.linePaint = new Paint(1);
      this.linePaint.setStrokeWidth(3.0F);
      this.linePaint.setColor(Color.parseColor(this.colors[0]));
      this.fillPaint = ArcUtil.newPaintAfterStyle(this.linePaint, Paint.Style.STROKE, 1);
      this.fillPaint.setStrokeWidth(3.0F);
      this.fillPaint.setColor(Color.BLACK);
      this.fillPaint.setStyle(Paint.Style.FILL);
   }

   @Override
   public final void setBrightness(int value) {
      // The whole array is replaced, and invalidate asks for a redraw in which onDraw rereads
      // colors[0] into linePaint.
      this.colors = new String[]{"#" + HexFormat.toAlphaHex(value) + this.hexColor};
      this.invalidate();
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
      LinkedList list = new LinkedList<>();
      list.add(new String[]{"#26FFCD02"});
      list.add(new String[]{"#26FF0000"});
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
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      int i = 1;
      Paint paint = this.linePaint;
      paint.setColor(Color.parseColor(this.colors[0]));
      Path path = this.path;
      path.reset();

      int centerY;
      int centerX;
      // lines fanning out from the center towards the top and bottom edges
      for (; i < 17; ++i) {
         centerY = this.centerY;
         centerX = this.centerX;
         int step = this.step;
         // Each pass adds four segments mirrored about centerX. Each starts i * step from the
         // center on the middle row and ends (spread + i) * i * unit away on the top or bottom
         // edge. With unit 20 and step 4, i = 1 runs from x 354 to 450, while i = 16 ends at x
         // 6750, far past a 700-pixel view, where drawing clips it.
         path.moveTo(i * step + centerX, centerY);
         float offset = i;
         float spread = this.spread;
         int unit = this.unit;
         path.lineTo((spread + offset) * offset * unit + centerX, 0.0F);
         path.moveTo(centerX - i * step, centerY);
         path.lineTo(centerX - (spread + offset) * offset * unit, 0.0F);
         path.moveTo(i * step + centerX, centerY);
         int height = this.viewHeight;
         path.lineTo((spread + offset) * offset * unit + centerX, height);
         path.moveTo(centerX - step * i, centerY);
         path.lineTo(centerX - (spread + offset) * offset * unit, height);
      }

      centerY = this.centerY;
      centerX = this.centerX;
      canvas.drawPath(path, paint);
      int radius = this.circleRadius;
      // The black fill comes after the lines so that it covers their starts. The farthest start is
      // 16 * step, about 3.2 units from the center, which lies inside a radius of about 4.4 units.
      // The outline is stroked on top of the fill.
      canvas.drawCircle(centerX, centerY, radius, this.fillPaint);
      canvas.drawCircle(centerX, centerY, radius, paint);
      path.reset();
      // A horizontal bar 2 * crossHalf long (10 units) through the center, drawn after the circle
      // so the fill does not hide it.
      path.moveTo(centerX - this.crossHalf, centerY);
      path.lineTo(centerX + this.crossHalf, centerY);
      canvas.drawPath(path, paint);
   }


}
