/*
 * Draws short slanted strokes in three groups down the view, two long curves from the top edge
 * toward the bottom, and 300 random dots, all on black. Each stroke is drawn over a blurred halo.
 * The constructor derives many fixed lengths from the width and builds a five-entry color array.
 * onDraw uses entries 2 and 4 for the short strokes and their halo, and 1 and 3 for the long
 * curves and theirs. setBrightness rebuilds all five entries from hexColor and invalidates; the
 * path and both paints are reused on every draw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.view.menu.ArcUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class ScribbleView extends BaseColorView {
   /**
    * glowPaint carries the blur and corner effect and is drawn first under each path; linePaint
    * then draws the sharp stroke over it.
    */
   public final Paint glowPaint;
   public final Paint linePaint;
   public final CornerPathEffect cornerEffect;
   public final BlurMaskFilter blurFilter;
   public String hexColor;
   public String[] colors;
   public final float viewWidth;
   public final float viewHeight;
   public final float unit;
   public final float centerX;
   public final float unit2;
   public final float unit3;
   public final float unit4;
   public final float unit5;
   public final float unit7;
   public final float halfUnit;
   public final float thirdUnit;
   public final float quarterUnit;
   public final float twoThirds;
   public final float halfThird;
   public final float thirdOfThird;
   public final float quarterThird;
   public final float sixthOfThird;
   public final float eighthOfThird;
   public final Path path;
   public final float centerY;
   public final float third;
   public final float threeQuartersThird;
   public final float fiveQuartersThird;
   public final Random random;


   public ScribbleView(float width, float height, int colorCode, Context context, String hex) {
      super(context);
      this.viewWidth = width;
      this.viewHeight = height;
      // Every length below is fixed at construction from the width the view was built with. With
      // width 700, unit is 20 and third is about 233.3.
      this.unit = width / 35.0F;
      this.centerX = (width / 2.0F);
      this.centerY = height / 2.0F;
      float third = width / 3.0F;
      this.third = third;
      this.unit2 = unit * 2.0F;
      this.unit3 = unit * 3.0F;
      this.unit4 = unit * 4.0F;
      this.unit5 = unit * 5.0F;
      this.unit7 = unit * 7.0F;
      this.halfUnit = unit / 2.0F;
      this.thirdUnit = unit / 3.0F;
      this.quarterUnit = unit / 4.0F;
      this.twoThirds = third * 2.0F;
      this.halfThird = third / 2.0F;
      this.thirdOfThird = third / 3.0F;
      this.quarterThird = third / 4.0F;
      this.sixthOfThird = third / 6.0F;
      this.eighthOfThird = third / 8.0F;
      this.threeQuartersThird = third * 3.0F / 4.0F;
      this.fiveQuartersThird = third * 5.0F / 4.0F;
      this.hexColor = hex;
      // Presets are used unless colorCode is -1 and a hex string is given. A code outside 0 to 19
      // falls back to the first preset, whose single entry is then widened to the five shades
      // onDraw indexes.
      if (colorCode != -1 || hex == null) {
         List<String[]> possibleColorList = this.getPossibleColorList();
         if (possibleColorList != null && colorCode >= 0 && colorCode < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorCode);
         } else {
            this.colors = possibleColorList.get(0);
         }
         // setBrightness builds on the preset's own RGB; the shades a preset lacks are built
         // as below.
         this.hexColor = rgbOf(colors[0]);
         this.colors = new String[]{this.colors[0], ArcUtil.withAlpha(30, new StringBuilder("#"), this.hexColor), ArcUtil.withAlpha(20, new StringBuilder("#"), this.hexColor), ArcUtil.withAlpha(50, new StringBuilder("#"), this.hexColor), ArcUtil.withAlpha(50, new StringBuilder("#"), "FFFFFF")};
      } else {
         // Entry 0 is the hex string unchanged. Entries 1 to 3 come from ArcUtil.withAlpha with
         // 30, 20 and 50 on the hex, and entry 4 with 50 on white.
         this.colors = new String[]{hex, ArcUtil.withAlpha(30, new StringBuilder("#"), hex), ArcUtil.withAlpha(20, new StringBuilder("#"), hex), ArcUtil.withAlpha(50, new StringBuilder("#"), hex), ArcUtil.withAlpha(50, new StringBuilder("#"), "FFFFFF")};
      }

      this.path = new Path();
      this.glowPaint = new Paint(1);
      this.glowPaint.setColor(Color.BLACK);
      // linePaint is derived from glowPaint through ArcUtil.newPaintAfterStyle and then given its
      // own stroke settings. onDraw sets both paints up again on each pass.
      this.linePaint = ArcUtil.newPaintAfterStyle(this.glowPaint, Paint.Style.FILL, 1);
      this.linePaint.setStrokeWidth(2.2F);
      this.linePaint.setColor(Color.parseColor(this.colors[1]));
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.linePaint.setDither(true);
      this.linePaint.setStrokeJoin(Paint.Join.ROUND);
      this.linePaint.setStrokeCap(Paint.Cap.ROUND);
      // Both effects scale with unit, so a 700-pixel width gives a corner radius and a blur radius
      // of 20.
      this.cornerEffect = new CornerPathEffect(this.unit);
      this.blurFilter = new BlurMaskFilter(this.unit, BlurMaskFilter.Blur.NORMAL);
      this.random = new Random();
   }



   @Override
   public final void setBrightness(int value) {
      // This keeps the constructor's five-entry layout. Entry 1 comes from DrawUtil.appendAlpha
      // with 20, entry 2 from ArcUtil.withScaledAlpha with 30, and entries 3 and 4 from
      // ArcUtil.withAlpha on the hex and on white.
      String[] updated = new String[5];
      StringBuilder builder = new StringBuilder("#");
      DrawUtil.appendAlpha(value, 20, builder);
      String hex = this.hexColor;
      StringBuilder scaled = builder.append(hex);
      updated[0] = hex;
      updated[1] = scaled.toString();
      updated[2] = ArcUtil.withScaledAlpha(value, 30, new StringBuilder("#"), hex);
      updated[3] = ArcUtil.withAlpha(value, new StringBuilder("#"), hex);
      updated[4] = ArcUtil.withAlpha(value, new StringBuilder("#"), "FFFFFF");
      this.colors = updated;
      this.invalidate();
   }

   @Override
   public int getDefaultBrightness() {
      return 50;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList list = new LinkedList<>();
      list.add(new String[]{"#26FF0000"});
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
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint paint = this.linePaint;
      // reset drops the fill style left by the previous frame's dots, so the stroke settings are
      // applied again. The color set here is replaced by colors[2] before anything is drawn.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStrokeWidth(2.2F);
      paint.setColor(Color.parseColor(this.colors[1]));
      Paint.Style style = Paint.Style.STROKE;
      paint.setStyle(style);
      paint.setDither(true);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
      // glowPaint is not reset here, so its blur and corner effect carry over between frames; they
      // are applied again anyway.
      Paint glow = this.glowPaint;
      glow.setMaskFilter(this.blurFilter);
      glow.setPathEffect(this.cornerEffect);
      glow.setStyle(style);
      paint.setColor(Color.parseColor(this.colors[2]));
      float unit = this.unit;
      // The halo stroke (unit/5) is slightly wider than the line (unit/6): with unit 20, that is 4
      // pixels against about 3.3.
      paint.setStrokeWidth(unit / 6.0F);
      glow.setColor(Color.parseColor(this.colors[4]));
      glow.setStrokeWidth(unit / 5.0F);
      Path path = this.path;
      path.reset();
      float centerX = this.centerX;
      float third = this.third;
      float height = this.viewHeight;
      // upper group of scribbles
      path.moveTo(centerX - third, height / 18.0F);
      // Each moveTo and lineTo pair is its own segment, and the explicit endpoints lie higher than
      // their starts. With width 700 and height 1200, the first segment runs from (116.7, 66.7) to
      // (443.3, 40).
      path.lineTo(centerX + third - this.unit7, height / 30.0F);
      path.moveTo(centerX - third - this.unit2, height / 8.0F);
      path.lineTo(centerX + third - this.unit4 - unit, height / 10.0F);
      path.moveTo(centerX - this.fiveQuartersThird + unit, height / 5.0F);
      path.lineTo(centerX + this.fiveQuartersThird - this.unit7 - this.quarterUnit, height / 6.0F);
      path.moveTo(centerX - third + this.halfUnit, 27.0F * height / 100.0F);
      DrawUtil.lineToFraction(height, 23.0F, 100.0F, path, centerX + third - this.unit5 - unit / 5.0F);
      path.moveTo(centerX - this.halfThird - unit, 33.0F * height / 100.0F);
      DrawUtil.lineToFraction(height, 30.0F, 100.0F, path, centerX + third - this.unit7 - this.thirdUnit);
      // The halo is drawn first and the sharp stroke over it, so the blur does not cover the line.
      canvas.drawPath(path, glow);
      canvas.drawPath(path, paint);
      // middle group
      path.reset();
      path.moveTo(centerX - this.halfThird - unit, 52.0F * height / 100.0F);
      path.lineTo(centerX + third - this.unit5, 46.0F * height / 100.0F);
      path.moveTo(centerX - third, 65.0F * height / 100.0F);
      path.lineTo(centerX + third - this.unit3, 50.0F * height / 100.0F);
      path.moveTo(centerX - third + this.unit2, height * 3.0F / 4.0F);
      // This end y is unit4 below the vertical center rather than a fraction of height, so it
      // moves with width as well as height.
      path.lineTo(centerX + third - this.unit3 / 2.0F, this.unit4 + this.centerY);
      path.moveTo(centerX - third + this.unit5, 82.0F * height / 100.0F);
      DrawUtil.lineToFraction(height, 62.0F, 100.0F, path, centerX + third - this.unit5 / 4.0F);
      path.moveTo(centerX - this.quarterThird, 87.0F * height / 100.0F);
      DrawUtil.lineToFraction(height, 69.0F, 100.0F, path, centerX + this.halfThird + this.unit3);
      canvas.drawPath(path, glow);
      canvas.drawPath(path, paint);
      // lower group
      path.reset();
      path.moveTo(centerX - this.thirdOfThird - this.halfUnit, 95.0F * height / 100.0F);
      DrawUtil.lineToFraction(height, 92.0F, 100.0F, path, this.eighthOfThird + centerX + this.quarterUnit);
      // This segment starts on the bottom edge itself, at y = height.
      path.moveTo(centerX - this.quarterThird - unit, height);
      DrawUtil.lineToFraction(height, 94.0F, 100.0F, path, this.unit5 / 4.0F + (this.sixthOfThird + centerX));
      canvas.drawPath(path, glow);
      canvas.drawPath(path, paint);
      // two long curves across the view
      paint.setStrokeWidth(this.quarterUnit);
      paint.setColor(Color.parseColor(this.colors[1]));
      glow.setColor(Color.parseColor(this.colors[3]));
      glow.setStrokeWidth(this.thirdUnit);
      path.reset();
      // The first curve starts on the top edge and its last quadTo ends at 110% of height, below
      // the view, so it leaves through the bottom. The second starts on the top edge and ends on
      // the bottom at centerX + third. Both go into one path, drawn with a unit/3 halo under a
      // unit/4 line.
      path.moveTo(centerX - this.threeQuartersThird, 0.0F);
      path.quadTo(centerX - this.fiveQuartersThird - this.unit7, height / 5.0F, centerX - this.thirdOfThird, height / 3.0F + this.unit2);
      path.quadTo(this.twoThirds + centerX, this.centerY + this.unit2, centerX, 85.0F * height / 100.0F);
      path.quadTo(centerX - this.threeQuartersThird, 95.0F * height / 100.0F, centerX, 110.0F * height / 100.0F);
      path.moveTo(this.quarterThird + centerX, 0.0F);
      path.quadTo(centerX + this.fiveQuartersThird + unit, height / 6.0F, centerX - this.halfThird, this.centerY);
      path.quadTo(centerX - this.twoThirds, height * 3.0F / 4.0F, centerX + third, height);
      canvas.drawPath(path, glow);
      canvas.drawPath(path, paint);
      // paint is reset and set to FILL in colors[2], so the dots share the short strokes' color;
      // the reset at the start of the next onDraw brings back stroke mode.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.parseColor(this.colors[2]));

      // scattered dots
      for (int dot = 0; dot < 300; ++dot) {
         // 300 dots of radius unit/4 at new random positions on each draw. Random.nextInt needs
         // width and height of at least 1 pixel.
         canvas.drawCircle((int) (this.random.nextInt((int) (this.viewWidth - 0.0F)) + 0.0F), (int) (this.random.nextInt((int) (height - 0.0F)) + 0.0F), this.quarterUnit, paint);
      }

   }

   @Override
   public final void onSelectionCommitted() {
   }
}
