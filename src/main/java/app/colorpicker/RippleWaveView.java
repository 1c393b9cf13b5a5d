/*
 * Draws a burst of rays of random length around a dark central disc, with glowing dots at some ray
 * tips and scattered star points, all on black. The constructor picks a three-entry color array in
 * one of three ways: from the presets, from the hex with fixed prefixes, or from the hex through
 * ArcUtil.withAlpha. onDraw uses entry 1 for rays, entry 2 for the blurred dot halo, and entry 0
 * for dot centers and stars. setBrightness rebuilds all three entries from hexColor and
 * invalidates. Ray lengths and star positions are drawn anew in each onDraw, so every redraw looks
 * different.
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

import util.ColorUtil;

public final class RippleWaveView extends BaseColorView {
   public String[] colors;
   public final float viewWidth;
   public final float viewHeight;
   public final Paint linePaint;
   public final Paint dotPaint;
   public final Paint starPaint;
   public final float centerX;
   public final float centerY;
   public final float unit;
   public final float innerRadius;
   public final Path path;
   public String hexColor;
   /**
    * radius, angle, pointX and pointY are scratch values rewritten for every ray; onDraw sets each
    * one before reading it.
    */
   public float radius;
   public float angle;
   public float pointX;
   public float pointY;
   public final Random random;
   public final BlurMaskFilter blurFilter;


   public RippleWaveView(Context context, float width, float height, int colorCode, String hex, boolean fixedAlpha) {
      super(context);
      this.hexColor = hex;
      // Presets are used unless colorCode is -1 and a hex string is given. A preset code outside 0
      // to 19 falls back to the first preset.
      if (colorCode != -1 || hex == null) {
         List<String[]> possibleColorList = this.getPossibleColorList();
         if (possibleColorList != null && colorCode >= 0 && colorCode < possibleColorList.size()) {
            this.colors = possibleColorList.get(colorCode);
         } else {
            this.colors = possibleColorList.get(0);
         }
         // setBrightness builds on the preset's own RGB.
         this.hexColor = rgbOf(colors[0]);
      } else if (fixedAlpha) {
         // With fixedAlpha, literal alpha digits are put before the hex; the other branch passes
         // 10, 5 and 50 to ArcUtil.withAlpha. Both follow the presets' order of dot-center shade,
         // ray shade, halo shade.
         this.colors = new String[]{ColorUtil.concat("#33", hex), ColorUtil.concat("#12", hex), ColorUtil.concat("#80", hex)};
      } else {
         this.colors = new String[]{ArcUtil.withAlpha(10, new StringBuilder("#"), hex), ArcUtil.withAlpha(5, new StringBuilder("#"), hex), ArcUtil.withAlpha(50, new StringBuilder("#"), hex)};
      }

      this.viewWidth = width;
      this.viewHeight = height;
      this.linePaint = new Paint(1);
      this.dotPaint = new Paint(1);
      this.starPaint = new Paint(1);
      this.linePaint.setStrokeWidth(3.0F);
      this.linePaint.setColor(Color.parseColor(this.colors[0]));
      this.linePaint.setStyle(Paint.Style.STROKE);
      this.linePaint.setPathEffect(new CornerPathEffect(30.0F));
      this.path = new Path();
      // With a 1000-pixel width, unit is 20 and innerRadius is 7 units, or 140.
      this.unit = width / 50.0F;
      this.centerX = width / 2.0F;
      this.centerY = height / 2.0F;
      this.radius = height + width;
      this.angle = 0.0F;
      this.pointX = 0.0F;
      this.pointY = 0.0F;
      this.random = new Random();
      this.blurFilter = new BlurMaskFilter(4.0F, BlurMaskFilter.Blur.NORMAL);
      this.innerRadius = this.unit * 7.0F;
   }

   @Override
   public final void setBrightness(int value) {
      String[] updated = new String[3];
      StringBuilder builder = new StringBuilder("#");
      // Each entry is built from the same hexColor by a different helper with its own number (40,
      // 45, or none), keeping the three-entry layout that onDraw indexes.
      DrawUtil.appendAlpha(value, 40, builder);
      String hex = this.hexColor;
      updated[0] = builder.append(hex).toString();
      updated[1] = ArcUtil.withScaledAlpha(value, 45, new StringBuilder("#"), hex);
      updated[2] = ArcUtil.withAlpha(value, new StringBuilder("#"), hex);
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
      list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
      list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
      list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
      list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
      list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
      list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
      list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
      list.add(new String[]{"#33808000", "#1A808000", "#808000"});
      list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
      list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
      list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
      list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
      list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
      list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
      list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
      list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
      list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
      list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
      list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
      list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
      return list;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      int step = 0;
      Paint rays = this.linePaint;
      // Paint.reset clears the constructor's stroke width and CornerPathEffect, so rays get only
      // what follows: a stroke a third of a unit wide.
      rays.reset();
      rays.setAntiAlias(true);
      rays.setColor(Color.parseColor(this.colors[1]));
      rays.setStyle(Paint.Style.STROKE);
      rays.setStrokeWidth(this.unit / 3.0F);
      Paint dots = this.dotPaint;
      dots.setStyle(Paint.Style.STROKE);
      dots.setStrokeWidth(this.unit / 4.0F);

      // one ray of random length per step, starting at the inner circle
      while (step <= 720) {
         // The loop runs 721 times (step 0 to 720 inclusive) and passes step as the angle to
         // ArcUtil.polarX and polarY. Each ray starts on the inner circle and ends nextInt(23) *
         // unit from the center, which is 0 to 22 units, or 0 to 440 pixels with unit 20. Tips
         // shorter than innerRadius run inward.
         Path path = this.path;
         path.reset();
         this.radius = this.innerRadius;
         this.angle = step;
         this.pointX = (float) ArcUtil.polarX(this.angle, this.innerRadius, this.centerX);
         this.pointY = (float) ArcUtil.polarY(this.angle, this.radius, this.centerY);
         path.moveTo(this.pointX, this.pointY);
         this.radius = this.random.nextInt(23) * this.unit;
         this.pointX = (float) ArcUtil.polarX(this.angle, this.radius, this.centerX);
         this.pointY = (float) ArcUtil.polarY(this.angle, this.radius, this.centerY);
         path.lineTo(this.pointX, this.pointY);
         canvas.drawPath(path, rays);
         // On every tenth step (73 times), the code draws a blurred stroked circle in colors[2] at
         // the tip. It then resets dots so the mask filter is gone and draws a sharp filled circle
         // in colors[0] on top.
         if (step % 10 == 0) {
            dots.setColor(Color.parseColor(this.colors[2]));
            dots.setMaskFilter(this.blurFilter);
            canvas.drawCircle(this.pointX, this.pointY, this.unit / 3.0F, dots);
            dots.reset();
            dots.setAntiAlias(true);
            dots.setColor(Color.parseColor(this.colors[0]));
            dots.setStrokeWidth(this.unit / 4.0F);
            dots.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.pointX, this.pointY, this.unit / 3.0F, dots);
         }

         ++step;
      }

      // The black disc comes after all rays so it hides every ray segment inside innerRadius,
      // including the inward ones. The color stays black for the blurred ring stroked next, along
      // the disc's edge.
      dots.reset();
      dots.setAntiAlias(true);
      dots.setColor(Color.BLACK);
      dots.setStyle(Paint.Style.FILL);
      dots.setStrokeWidth(this.unit / 4.0F);
      canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, dots);
      dots.setStyle(Paint.Style.STROKE);
      dots.setMaskFilter(this.blurFilter);
      canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, dots);
      Paint stars = this.starPaint;
      stars.setStyle(Paint.Style.FILL);
      stars.setDither(true);
      stars.setStrokeJoin(Paint.Join.ROUND);
      stars.setStrokeCap(Paint.Cap.ROUND);
      stars.setStrokeWidth(3.0F);
      stars.setColor(Color.parseColor(this.colors[0]));

      // Draws about a third as many points as the width in pixels, radius width/200: 334 points of
      // radius 5 for width 1000. Random.nextInt needs a bound of at least 1, so width and height
      // must be at least 1 pixel.
      for (int star = 0; (float) star < this.viewWidth / 3.0F; ++star) {
         canvas.drawCircle(this.random.nextInt((int) this.viewWidth), this.random.nextInt((int) this.viewHeight), this.viewWidth / 200.0F, stars);
      }

   }

   @Override
   public final void onSelectionCommitted() {}
}
