/*
 * Draws a black background covered by a staggered grid of glowing cells, each made of nested
 * four-point outlines in one color taken from a preset list or built from a caller-supplied hex.
 * The constructor picks the color triple and sizes everything from the view's width and height, in
 * units of one sixtieth and one hundredth. onDraw sets up the two shared paints and calls drawCell
 * once per cell, and drawCell rebuilds one reused Path three times per cell. The fields angle,
 * originX and path are scratch state that every drawCell call overwrites, so drawCell calls must
 * not interleave. setBrightness rebuilds the color triple from colorHex and requests a redraw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import androidx.appcompat.view.menu.DrawSteps;

import format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends BaseColorView {
   /**
    * Paint for the sharp outlines and the filled core. drawCell changes its stroke width and style
    * on every call, and onDraw resets it before each frame.
    */
   public final Paint strokePaint;
   /**
    * Together with angle, this holds the x coordinate of the latest point drawCell computed. Both
    * are overwritten throughout every call and mean nothing between calls.
    */
   public float originX;
   public float angle;
   /**
    * Blur mask filter with radius 5. onDraw attaches it to fillPaint, so the second drawing of
    * each outline is soft-edged.
    */
   public final BlurMaskFilter blurFilter;
   /**
    * Despite its name, this paint only ever strokes. onDraw gives it STROKE style, colors[0], half
    * the stroke width and the blur, and drawCell draws each outer and middle outline with it after
    * the sharp pass.
    */
   public final Paint fillPaint;
   /**
    * One sixtieth of the constructor width; a width of 600 gives 10. drawCell uses it as the
    * outline width and as the inset step between nested outlines, and onDraw uses it as the unit
    * for column positions and radii.
    */
   public final float strokeWidth;
   /**
    * One hundredth of the constructor height and the vertical unit for row positions; a height of
    * 1000 puts rows at multiples of 80 pixels.
    */
   public final float scale;
   /**
    * Every color built from this value puts '#' and an alpha prefix in front of it, so it is
    * expected to hold only the color digits. In the preset branch it is replaced by the preset's
    * own RGB.
    */
   public String colorHex;
   public final Path path;
   /**
    * Three color strings in Color.parseColor format. onDraw parses colors[0] for both paints on
    * every frame, so an unparsable entry throws there.
    */
   public String[] colors;


   /**
    * The custom branch needs both colorIndex == -1 and a non-null colorHex. Any other combination,
    * including -1 with a null hex, uses the presets, where an index outside 0 to size-1 falls back
    * to the first preset; for example, index 25 with the 20 presets gives preset 0.
    */
   public GridPatternView(Context context, float width, float height, int colorIndex, String colorHex, boolean useFixedAlpha) {
      super(context);
      this.colorHex = colorHex;
      if(colorIndex == -1 && colorHex != null) {
         if(useFixedAlpha) {
            // The fixed prefixes make the first and third colors identical. Concatenating them
            // straight onto colorHex yields an eight-digit #AARRGGBB string that Color.parseColor
            // accepts only if colorHex is six RGB digits.
            colors = new String[]{"#4D".concat(colorHex), "#12".concat(colorHex), "#4D".concat(colorHex)};
         } else {
            // DrawSteps.withAlpha receives 10, 5 and 10 here; 10 is also the value
            // getDefaultBrightness returns.
            colors = new String[]{DrawSteps.withAlpha(10, new StringBuilder("#"), colorHex), DrawSteps.withAlpha(5, new StringBuilder("#"), colorHex), DrawSteps.withAlpha(10, new StringBuilder("#"), colorHex)};
         }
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

      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.strokePaint = new Paint(1);
      this.fillPaint = new Paint(1);
      float initialStrokeWidth = 3.0F;
      this.strokePaint.setStrokeWidth(initialStrokeWidth);
      this.strokePaint.setColor(Color.parseColor(this.colors[0]));
      this.strokePaint.setStyle(Style.STROKE);
      CornerPathEffect cornerEffect = new CornerPathEffect(30.0F);
      this.strokePaint.setPathEffect(cornerEffect);
      Path cellPath = new Path();
      this.path = cellPath;
      this.strokeWidth = width / (float)60;
      this.scale = height / (float)100;
      this.angle = 0.0F;
      this.originX = 0.0F;
      BlurMaskFilter glowFilter = new BlurMaskFilter(5.0F, Blur.NORMAL);
      this.blurFilter = glowFilter;
   }

   /**
    * Draws one cell centred at (x, y) as three nested closed outlines: the outer one at radius, a
    * middle one two stroke widths in, and a filled core four widths in. The outer and middle
    * outlines are each drawn twice, sharp with strokePaint and then blurred with fillPaint, so
    * onDraw must configure fillPaint first. With strokeWidth 10 and radius 70, that is 70 at width
    * 10, 50 at width 5, and a core of radius 30.
    */
   public final void drawCell(float x, float y, float radius, Canvas canvas) {
      Path cellPath = this.path;
      cellPath.reset();
      // Outer outline through the points at 0, 90, 180 and 270 degrees around (x, y)
      this.angle = 0.0F;
      // Each point comes from DrawSteps.polarX and polarY, given the angle, the radius and one
      // centre coordinate. The start point is added again at the end before close.
      this.originX = (float)DrawSteps.polarX(this.angle, radius, x);
      float pointY = (float)DrawSteps.polarY(this.angle, radius, y);
      cellPath.moveTo(this.originX, pointY);
      this.angle = 90.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, radius, x);
      pointY = (float)DrawSteps.polarY(this.angle, radius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 180.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, radius, x);
      pointY = (float)DrawSteps.polarY(this.angle, radius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 270.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, radius, x);
      pointY = (float)DrawSteps.polarY(this.angle, radius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 0.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, radius, x);
      pointY = (float)DrawSteps.polarY(this.angle, radius, y);
      cellPath.lineTo(this.originX, pointY);
      cellPath.close();
      Paint paint = this.strokePaint;
      float width = this.strokeWidth;
      // Width and STROKE style are set again on every call because the previous call left
      // strokePaint in FILL style at half width.
      paint.setStrokeWidth(width);
      Style strokeStyle = Style.STROKE;
      paint.setStyle(strokeStyle);
      canvas.drawPath(cellPath, paint);
      Paint glowPaint = this.fillPaint;
      canvas.drawPath(cellPath, glowPaint);
      // Emptying the path keeps the middle outline from joining onto the outer one.
      cellPath.reset();
      // Middle outline, two stroke widths inside
      this.angle = 0.0F;
      // Radius 70 with width 10 gives 50; a small cell of radius 50 gives 30.
      float middleRadius = radius - width * 2.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, middleRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, middleRadius, y);
      cellPath.moveTo(this.originX, pointY);
      this.angle = 90.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, middleRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, middleRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 180.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, middleRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, middleRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 270.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, middleRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, middleRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 0.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, middleRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, middleRadius, y);
      cellPath.lineTo(this.originX, pointY);
      cellPath.close();
      // The half width stays on strokePaint through the core fill and is replaced only at the
      // start of the next call.
      paint.setStrokeWidth(width / 2.0F);
      canvas.drawPath(cellPath, paint);
      canvas.drawPath(cellPath, glowPaint);
      cellPath.reset();
      // Filled inner shape, four stroke widths inside
      this.angle = 0.0F;
      // Radius 70 with width 10 gives 30 and radius 50 gives 10. Both stay positive because onDraw
      // only uses radii of 7 and 5 widths.
      float innerRadius = radius - width * 4.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, innerRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, innerRadius, y);
      cellPath.moveTo(this.originX, pointY);
      this.angle = 90.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, innerRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, innerRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 180.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, innerRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, innerRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 270.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, innerRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, innerRadius, y);
      cellPath.lineTo(this.originX, pointY);
      this.angle = 0.0F;
      this.originX = (float)DrawSteps.polarX(this.angle, innerRadius, x);
      pointY = (float)DrawSteps.polarY(this.angle, innerRadius, y);
      cellPath.lineTo(this.originX, pointY);
      cellPath.close();
      // The core is drawn only with strokePaint, never with the blurred paint. The FILL style
      // persists into the next call, which switches it back.
      paint.setStyle(Style.FILL);
      canvas.drawPath(cellPath, paint);
   }

   @Override
   public int getDefaultBrightness() {
      return 10;
   }

   @Override
   public List<String[]> getPossibleColorList() {
      LinkedList<String[]> colorList = new LinkedList<>();
      colorList.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
      colorList.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
      colorList.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
      colorList.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
      colorList.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
      colorList.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
      colorList.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
      colorList.add(new String[]{"#33808000", "#1A808000", "#808000"});
      colorList.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
      colorList.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
      colorList.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
      colorList.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
      colorList.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
      colorList.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
      colorList.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
      colorList.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
      colorList.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
      colorList.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
      colorList.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
      colorList.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
      return colorList;
   }

   /**
    * Paints the background black, sets up both paints from colors[0], then draws 13 rows that
    * alternate between six large cells and five small ones, 72 cells in all. Rows sit 8 scale
    * units apart starting at 8, so the last row, at 104, lies past 100 height units. Column
    * centres reach 70 stroke units against a width of 60, so outer cells extend past the edges.
    */
   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.BLACK);
      Paint paint = this.strokePaint;
      // reset discards what drawCell left on strokePaint in the previous frame, which is why
      // anti-aliasing is set again.
      paint.reset();
      paint.setAntiAlias(true);
      String[] currentColors = this.colors;
      paint.setColor(Color.parseColor(currentColors[0]));
      Style strokeStyle = Style.STROKE;
      paint.setStyle(strokeStyle);
      float width = this.strokeWidth;
      paint.setStrokeWidth(width);
      Paint glowPaint = this.fillPaint;
      glowPaint.setStyle(strokeStyle);
      glowPaint.setColor(Color.parseColor(this.colors[0]));
      float glowWidth = width / 2.0F;
      glowPaint.setStrokeWidth(glowWidth);
      BlurMaskFilter glowFilter = this.blurFilter;
      glowPaint.setMaskFilter(glowFilter);
      int column;

      // Rows alternate between large cells from column 0 and smaller cells shifted by 7
      for(column = 0; column <= 70; column += 14) {
         // Columns 0, 14, ..., 70 give six centres; with width 10 they are x = 0, 140, ..., 700,
         // each at radius 70.
         float cellX = (float)column * width;
         float cellY = 8.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      // Columns 7, 21, 35, 49 and 63 give five centres halfway between those of the large rows, at
      // radius 5 widths.
      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 16.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 24.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 32.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 40.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 48.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 56.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 64.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 72.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 80.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 88.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      for(column = 7; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 96.0F * this.scale;
         float cellRadius = width * 5.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

      // Seventh large row; the large rows are at 8, 24, 40, 56, 72, 88 and 104.
      for(column = 0; column <= 70; column += 14) {
         float cellX = (float)column * width;
         float cellY = 104.0F * this.scale;
         float cellRadius = width * 7.0F;
         this.drawCell(cellX, cellY, cellRadius, canvas);
      }

   }

   @Override
   public final void onSelectionCommitted() {}

   @Override
   public final void setBrightness(int brightness) {
      // Brightness becomes the alpha byte of the first color.
      String alphaHex = HexFormat.toAlphaHex(brightness);
      // colors[0] places the digits from HexFormat.toAlphaHex between '#' and colorHex, and the
      // other two entries are built by DrawSteps, with 5 as the extra argument for the second.
      String hex = this.colorHex;
      String[] newColors = new String[]{"#" + alphaHex + hex, DrawSteps.withScaledAlpha(brightness, 5, new StringBuilder("#"), hex), DrawSteps.withAlpha(brightness, new StringBuilder("#"), hex)};
      this.colors = newColors;
      // invalidate schedules a redraw, so the next onDraw parses the new colors[0].
      this.invalidate();
   }
}
