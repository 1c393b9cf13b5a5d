/*
 * Draws a black background with sets of stepped, nested polylines in one color family, taken from
 * a preset or built from a caller-supplied hex. The constructor fixes the color triple and integer
 * size units of one hundredth of the width and height. onDraw runs five loops that each reset and
 * refill the single shared path and stroke it with the single shared paint. It switches between
 * colors[0] and colors[1] and drops the blur after the first two loops. offset and step are
 * per-loop counters that onDraw reinitialises before each use, and setBrightness rebuilds the
 * triple from colorHex and requests a redraw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;

public final class WavePatternView extends BaseColorView {
   public float step;
   public float offset;
   /**
    * Integer division by 100, so a width of 350 gives 3. Any width under 100 gives 0, which
    * collapses every x coordinate to 0.
    */
   public final int strokeWidth;
   /**
    * Integer one hundredth of the height, multiplied into every y coordinate; a height of 750
    * gives 7.
    */
   public final int scale;
   public final Path path;
   public final BlurMaskFilter blurFilter;
   public final Paint paint;
   public String colorHex;
   public String[] colors;


   /**
    * Color selection follows the same rule as the grid view. The custom triple is used only for -1
    * with a non-null hex; otherwise a preset is used, and out-of-range indices, including -1 with
    * a null hex, fall back to the first preset.
    */
   public WavePatternView(int width, int height, int colorIndex, Context context, String colorHex) {
      super(context);
      this.colorHex = colorHex;
      if(colorIndex == -1 && colorHex != null) {
         // DrawSteps.withAlpha receives 15, 25 and 50; 50 is also the value getDefaultBrightness
         // returns.
         colors = new String[]{DrawSteps.withAlpha(15, new StringBuilder("#"), colorHex), DrawSteps.withAlpha(25, new StringBuilder("#"), colorHex), DrawSteps.withAlpha(50, new StringBuilder("#"), colorHex)};
      } else {
         List<String[]> possibleColors = this.getPossibleColorList();
         if(possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
            colors = possibleColors.get(colorIndex);
         } else {
            colors = possibleColors.get(0);
         }
         // setBrightness builds on the preset's own RGB.
         this.colorHex = rgbOf(colors[0]);
      }

      Paint linePaint = new Paint(1);
      this.paint = linePaint;
      BlurMaskFilter glowFilter = new BlurMaskFilter(3.0F, Blur.NORMAL);
      this.blurFilter = glowFilter;
      Path wavePath = new Path();
      this.path = wavePath;
      this.strokeWidth = width / 100;
      this.scale = height / 100;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint linePaint = this.paint;
      linePaint.reset();
      linePaint.setAntiAlias(true);
      String[] currentColors = this.colors;
      linePaint.setColor(Color.parseColor(currentColors[0]));
      linePaint.setStyle(Style.STROKE);
      float unit = (float)this.strokeWidth;
      float halfWidth = unit / 2.0F;
      linePaint.setStrokeWidth(halfWidth);
      BlurMaskFilter glowFilter = this.blurFilter;
      linePaint.setMaskFilter(glowFilter);
      this.offset = 0.0F;
      float position = 0.0F;
      int rowScale = this.scale;
      Path wavePath = this.path;

      // Draws twenty nested polylines for positions 0 to 19, each starting 1 unit further right
      // and 0.5 lower. Position 0 runs (0,20), (10,20), (10,70), (90,70), (90,60), (100,60) in
      // units. Position 19, with offset 9.5, runs (19,29.5), (29,29.5), (29,60.5), (71,60.5),
      // (71,50.5), (90.5,50.5).
      while(position < 20.0F) {
         wavePath.reset();
         wavePath.moveTo(unit * position, (this.offset + 20.0F) * rowScale);
         float rightX = 10.0F + position;
         wavePath.lineTo(unit * rightX, (this.offset + 20.0F) * rowScale);
         wavePath.lineTo(unit * rightX, (70.0F - this.offset) * rowScale);
         float leftX = 90.0F - position;
         wavePath.lineTo(unit * leftX, (70.0F - this.offset) * rowScale);
         wavePath.lineTo(unit * leftX, (60.0F - this.offset) * rowScale);
         wavePath.lineTo((100.0F - position / 2.0F) * unit, (60.0F - this.offset) * rowScale);
         canvas.drawPath(wavePath, linePaint);
         this.offset += 0.5F;
         position += 1.0F;
      }

      // The previous loop left offset at 10. step starts at 1, so the first inner corner sits at x
      // = 20.
      this.offset = 0.0F;
      this.step = 1.0F;
      linePaint.setColor(Color.parseColor(this.colors[1]));

      // Draws twenty paths for shift 0 to 9.5. The first runs (40,0), (40,35), (20,35), (20,65),
      // (80,65), (80,90) in units. Each later path starts 0.5 right and 1.5 lower, and its corners
      // move 1 unit inward horizontally and 0.5 vertically.
      for(float shift = 0.0F; shift < 10.0F; shift += 0.5F) {
         wavePath.reset();
         float lineX = 40.0F + shift;
         wavePath.moveTo(unit * lineX, rowScale * this.offset * 3.0F);
         wavePath.lineTo(unit * lineX, (this.offset + 35.0F) * rowScale);
         wavePath.lineTo((this.step + 19.0F) * unit, (this.offset + 35.0F) * rowScale);
         wavePath.lineTo((this.step + 19.0F) * unit, (65.0F - this.offset) * rowScale);
         wavePath.lineTo((81.0F - this.step) * unit, (65.0F - this.offset) * rowScale);
         wavePath.lineTo((81.0F - this.step) * unit, (90.0F - this.offset) * rowScale);
         canvas.drawPath(wavePath, linePaint);
         this.offset += 0.5F;
         this.step += 1.0F;
      }

      // The remaining strokes are drawn without the blur
      linePaint.reset();
      // Paint.reset also cleared anti-aliasing, color, style and width, so each is set again.
      linePaint.setAntiAlias(true);
      linePaint.setColor(Color.parseColor(this.colors[1]));
      linePaint.setStyle(Style.STROKE);
      linePaint.setStrokeWidth(unit / 2.0F);
      this.offset = 0.0F;

      // Draws twenty-two hooks for shift 0 to 14.7. Each is a 15-unit horizontal run at y = 25 +
      // offset ending in a 5-unit drop, moving 0.7 left and 0.5 down per step.
      for(float shift = 0.0F; shift < 15.0F; shift += 0.7F) {
         wavePath.reset();
         wavePath.moveTo((65.0F - shift) * unit, (this.offset + 25.0F) * rowScale);
         float cornerX = 80.0F - shift;
         wavePath.lineTo(unit * cornerX, (this.offset + 25.0F) * rowScale);
         wavePath.lineTo(unit * cornerX, (this.offset + 30.0F) * rowScale);
         canvas.drawPath(wavePath, linePaint);
         this.offset += 0.5F;
      }

      linePaint.setColor(Color.parseColor(this.colors[0]));
      this.offset = 0.0F;

      // Draws twenty-two hooks in colors[0] for shift 0 to 16.8. Each is a 9-unit run at y = 30 +
      // offset followed by a 7-unit drop, moving 0.8 left and 0.5 down per step.
      for(float shift = 0.0F; shift < 17.0F; shift += 0.8F) {
         wavePath.reset();
         wavePath.moveTo((91.0F - shift) * unit, (this.offset + 30.0F) * rowScale);
         float cornerX = 100.0F - shift;
         wavePath.lineTo(unit * cornerX, (this.offset + 30.0F) * rowScale);
         wavePath.lineTo(unit * cornerX, (this.offset + 37.0F) * rowScale);
         canvas.drawPath(wavePath, linePaint);
         this.offset += 0.5F;
      }

      linePaint.setColor(Color.parseColor(this.colors[1]));
      this.offset = 0.0F;

      // Draws twenty open three-sided brackets, each 2 units wide, for shift 0 to 28.5; top and
      // bottom close in by 0.4 units per step. The last, with offset 7.6, runs (69.5,47.6),
      // (71.5,47.6), (71.5,52.4), (69.5,52.4).
      for(float shift = 0.0F; shift < 30.0F; shift += 1.5F) {
         wavePath.reset();
         float leftX = 98.0F - shift;
         wavePath.moveTo(unit * leftX, (this.offset + 40.0F) * rowScale);
         float rightX = 100.0F - shift;
         wavePath.lineTo(unit * rightX, (this.offset + 40.0F) * rowScale);
         wavePath.lineTo(unit * rightX, (60.0F - this.offset) * rowScale);
         wavePath.lineTo(unit * leftX, (60.0F - this.offset) * rowScale);
         canvas.drawPath(wavePath, linePaint);
         this.offset += 0.4F;
      }
   }

   @Override
   public int getDefaultBrightness() {
      return 50;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList<String[]> colorList = new LinkedList<>();
      colorList.add(new String[]{"#2687CEFA", "#4087CEFA", "#7387CEFA"});
      colorList.add(new String[]{"#26FFCD02", "#40FFCD02", "#73FFCD02"});
      colorList.add(new String[]{"#260BD318", "#400BD318", "#730BD318"});
      colorList.add(new String[]{"#26FF0000", "#40FF0000", "#73FF0000"});
      colorList.add(new String[]{"#2601FDD7", "#4001FDD7", "#7301FDD7"});
      colorList.add(new String[]{"#26FF2D55", "#40FF2D55", "#73FF2D55"});
      colorList.add(new String[]{"#26C86EDF", "#40C86EDF", "#73C86EDF"});
      colorList.add(new String[]{"#26808000", "#40808000", "#73808000"});
      colorList.add(new String[]{"#26F0A30A", "#40F0A30A", "#73F0A30A"});
      colorList.add(new String[]{"#26A04000", "#40A04000", "#73A04000"});
      colorList.add(new String[]{"#26CCCCCC", "#40CCCCCC", "#73CCCCCC"});
      colorList.add(new String[]{"#2676608A", "#4076608A", "#7376608A"});
      colorList.add(new String[]{"#2687794E", "#4087794E", "#7387794E"});
      colorList.add(new String[]{"#26D80073", "#40D80073", "#73D80073"});
      colorList.add(new String[]{"#266D8764", "#406D8764", "#736D8764"});
      colorList.add(new String[]{"#26825A2C", "#40825A2C", "#73825A2C"});
      colorList.add(new String[]{"#264d79ff", "#404d79ff", "#734d79ff"});
      colorList.add(new String[]{"#26ff6600", "#40ff6600", "#73ff6600"});
      colorList.add(new String[]{"#266A00FF", "#406A00FF", "#736A00FF"});
      colorList.add(new String[]{"#261BA1E2", "#401BA1E2", "#731BA1E2"});
      return colorList;
   }

   @Override
   public final void onSelectionCommitted() {}

   @Override
   public final void setBrightness(int brightness) {
      StringBuilder firstColor = new StringBuilder("#");
      // ArcUtil.appendAlpha receives the builder holding '#' before colorHex is appended, so
      // whatever it adds lands between '#' and the RGB digits.
      ArcUtil.appendAlpha(brightness, 35, firstColor);
      String hex = this.colorHex;
      String[] newColors = new String[]{firstColor.append(hex).toString(), DrawSteps.withScaledAlpha(brightness, 25, new StringBuilder("#"), hex), DrawSteps.withAlpha(brightness, new StringBuilder("#"), hex)};
      this.colors = newColors;
      // invalidate schedules a redraw, so the next onDraw parses the new colors.
      this.invalidate();
   }
}
