/*
 * Draws a fixed dial on a black background using the two colour strings in colors: an outer ring
 * of six arcs with six ringed dots, six spokes toward the centre, an inner figure of dashes,
 * crossing lines and two circles, and 73 small star blades scattered at random points. The
 * constructor derives every size from the width, so the whole drawing scales with the view. It
 * takes colors either from a custom RGB suffix or from a preset. setBrightness replaces colors and
 * calls invalidate, so the next onDraw repaints in the new shades. The fields path, paint, pointX,
 * pointY, angle and radius are scratch state that is rewritten during each draw.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.view.menu.DrawSteps;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import format.HexFormat;

public final class DialView extends BaseColorView {

    /**
     * Blade sizes for onDraw are set from width / 80; for a width of 800 they come to 40, 30, 20
     * and 5 pixels.
     */
    public final float DOTLARGESIZE;
    public final float DOTMEDIUMSIZE;
    public final float DOTSMALLSIZE;
    public final float DOTTINYSIZE;
    public final float STROKEWIDTH;
    public final float UNIT;
    /**
     * angle, the three blade fields, pointX, pointY and radius are scratch values that drawBlade
     * and onDraw rewrite before each use; they carry nothing from one draw to the next.
     */
    public float angle;
    public int bladeLength;
    public int bladeStep;
    public int bladeWidth;
    /**
     * colorSuffix is the RGB part that setBrightness prefixes with a new alpha. colors holds the
     * two strings that onDraw parses: index 0 for the outer ring and spokes, and index 1 for the
     * inner figure and the blades.
     */
    public String colorSuffix;
    public String[] colors;
    public float pointX;
    public float pointY;
    public final BlurMaskFilter filter;
    public final Paint paint;
    public float radius;
    /**
     * It is never reseeded, so each onDraw scatters the blades at new positions.
     */
    public final Random random = new Random();

    public final float height;
    public final float width;

    /**
     * A color of -1 with a non-null suffix selects the custom colour; any other value is a preset
     * index, and an index outside the list falls back to the first preset. So 3 gives
     * {"#4D0BD318", "#1A0BD318"} and 25 gives the first entry. width and height must be at least
     * 1, because onDraw passes them to Random.nextInt, which rejects bounds below 1.
     */
    public DialView(int width, int height, int color, Context context, String colorSuffix) {
        super(context);
        this.path = new Path();
        this.colorSuffix = colorSuffix;
        if(color == -1 && colorSuffix != null) {
            // The custom shades use alpha 30, the same value getDefaultBrightness returns, and
            // alpha 10, both through DrawSteps.withAlpha.
            this.colors = new String[] {DrawSteps.withAlpha(30, new StringBuilder("#"), colorSuffix), DrawSteps.withAlpha(10, new StringBuilder("#"), colorSuffix)};
        }
        else {
            List<String[]> list = this.getPossibleColorList();
            if(list == null || color < 0 || color >= list.size()) {
                this.colors = list.get(0);
            }
            else {
                this.colors = list.get(color);
            }
            // setBrightness builds on the preset's own RGB.
            this.colorSuffix = rgbOf(colors[0]);
        }

        this.width = ((float)width);
        this.height = ((float)height);
        // UNIT is one hundredth of the width; with a width of 800 it is 8, which makes ARCRADIUS
        // 240, TICKRADIUS 200, INNERCIRCLERADIUS 160, INTERNALCIRCLERADIUS 40 and STROKEWIDTH 4.
        this.UNIT = this.width / 100.0f;
        this.centerX = this.width / 2.0f;
        this.centerY = this.height / 2.0f;
        float f = this.width / 80.0f;
        this.DOTLARGESIZE = 4.0f * f;
        this.DOTMEDIUMSIZE = 3.0f * f;
        this.DOTSMALLSIZE = f * 2.0f;
        this.DOTTINYSIZE = f / 2.0f;
        this.STROKEWIDTH = this.UNIT / 2.0f;
        this.ARCRADIUS = 30.0f * this.UNIT;
        this.INTERNALCIRCLERADIUS = 5.0f * this.UNIT;
        this.TICKRADIUS = 25.0f * this.UNIT;
        this.LONGDASHOFFSET = 2.0f * this.UNIT;
        this.LONGDASHLENGTH = 9.0f * this.UNIT;
        this.INNERCIRCLERADIUS = 20.0f * this.UNIT;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.bounds = new RectF();
        // A SOLID blur keeps each shape opaque inside and adds an 8-pixel glow outside it; onDraw
        // sets it on paint before the ring, and it stays set for everything drawn after.
        this.filter = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.SOLID);
    }
    /**
     * These are declared below the constructor but assigned in it, which Java allows for final
     * fields.
     */
    public final float ARCRADIUS;
    public final float centerX;
    public final float centerY;
    public final Path path;
    public final float INNERCIRCLERADIUS;
    public final float INTERNALCIRCLERADIUS;
    public final float LONGDASHOFFSET;
    public final float LONGDASHLENGTH;
    public final float TICKRADIUS;
    public final RectF bounds;

    /**
     * This does nothing in this view; colour changes reach the screen through setBrightness.
     */
    @Override
    public final void onSelectionCommitted() {
    }

    // Draws a star-shaped blade of the given size whose tip is at (x + size / 2, y)
    public final void drawBlade(float x, float y, int size, Canvas canvas) {
        // The proportions use integer division, so size 40 gives a step of 4, a length of 10 and a
        // width of 2. Small sizes make several of the ten points coincide: size 5 gives a step of
        // 0 and a width of 0.
        this.bladeStep = size / 9;
        this.bladeLength = size / 4;
        this.bladeWidth = size / 15;
        // The path is shared with onDraw, so it is reset first; every coordinate is cast to int,
        // which snaps the star to whole pixels.
        this.path.reset();
        // Ten points run clockwise from the top tip: right shoulder, right arm tip, right inner
        // notch, right foot, bottom notch, left foot, left inner notch, left arm tip, left
        // shoulder.
        this.path.moveTo(((int)(x + ((float)(size / 2)))), ((int)y));
        this.path.lineTo(((int)(x + ((float)(size / 2)) + ((float)this.bladeStep) + ((float)(this.bladeWidth / 2)))), ((int)(y + ((float)this.bladeLength) + ((float)this.bladeWidth))));
        this.path.lineTo(((int)(x + ((float)size))), ((int)(y + ((float)this.bladeLength) + ((float)this.bladeWidth))));
        this.path.lineTo(((int)(((float)(this.bladeStep * 2)) + (x + ((float)(size / 2))))), ((int)(y + ((float)(size / 2)) + ((float)(this.bladeLength / 2)))));
        this.path.lineTo(((int)(((float)(this.bladeStep * 3)) + (x + ((float)(size / 2))))), ((int)(y + ((float)size))));
        this.path.lineTo(((int)(x + ((float)(size / 2)))), ((int)(y + ((float)size) - ((float)this.bladeLength))));
        this.path.lineTo(((int)(x + ((float)(size / 2)) + ((float)(-this.bladeStep) * 3))), ((int)(y + ((float)size))));
        this.path.lineTo(((int)(x + ((float)(size / 2)) + ((float)(-this.bladeStep) * 2))), ((int)(y + ((float)(size / 2)) + ((float)(this.bladeLength / 2)))));
        this.path.lineTo(((int)x), ((int)(y + ((float)this.bladeLength) + ((float)this.bladeWidth))));
        this.path.lineTo(((int)(x + ((float)(size / 2)) + ((float)(-this.bladeStep)) - ((float)(this.bladeWidth / 2)))), ((int)(y + ((float)this.bladeLength) + ((float)this.bladeWidth))));
        this.path.close();
        // It draws with paint as the caller left it; onDraw sets FILL and the colors[1] colour
        // first, and the blur mask from the ring is still set.
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public int getDefaultBrightness() {
        // This equals the alpha 30 that the constructor gives the first custom shade.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty presets, each a pair of #AARRGGBB strings; index 0 colours the outer drawing and
        // index 1 colours the inner figure and the blades.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[] {"#4D00FFFF", "#1A00FFFF"});
        list.add(new String[] {"#4DFF0000", "#1AFF0000"});
        list.add(new String[] {"#4DFFCD02", "#1AFFCD02"});
        list.add(new String[] {"#4D0BD318", "#1A0BD318"});
        list.add(new String[] {"#4D87CEFA", "#1A87CEFA"});
        list.add(new String[] {"#1Ab3ffb3", "#4Db3ffb3"});
        list.add(new String[] {"#1AC86EDF", "#4DC86EDF"});
        list.add(new String[] {"#4D808000", "#1A808000"});
        list.add(new String[] {"#4DF0A30A", "#1AF0A30A"});
        list.add(new String[] {"#4DA04000", "#1AA04000"});
        list.add(new String[] {"#4DCCCCCC", "#1ACCCCCC"});
        list.add(new String[] {"#4D76608A", "#1A76608A"});
        list.add(new String[] {"#4D87794E", "#1A87794E"});
        list.add(new String[] {"#4DD80073", "#1AD80073"});
        list.add(new String[] {"#4D6D8764", "#1A6D8764"});
        list.add(new String[] {"#4D825A2C", "#1A825A2C"});
        list.add(new String[] {"#4D4d79ff", "#1A4d79ff"});
        list.add(new String[] {"#4Dff6600", "#1Aff6600"});
        list.add(new String[] {"#4D6A00FF", "#1A6A00FF"});
        list.add(new String[] {"#4D1BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void setBrightness(int brightness) {
        // The two shades are the brightness itself and the brightness offset by 20 through DrawSteps.withScaledAlpha.
        // This assumes colorSuffix is not null.
        this.colors = new String[] {"#" + HexFormat.toAlphaHex(brightness) + this.colorSuffix, DrawSteps.withScaledAlpha(brightness, 20, new StringBuilder("#"), this.colorSuffix)};
        // invalidate only schedules a redraw; the new strings are parsed by Color.parseColor in
        // onDraw, so a malformed suffix throws there, not here.
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each frame starts from a black fill, so nothing from the previous frame stays on screen.
        canvas.drawColor(Color.BLACK);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.STROKEWIDTH);
        this.paint.setMaskFilter(this.filter);
        // bounds is the square of half-side ARCRADIUS around the centre; it is reused later for
        // the two full circles.
        this.bounds.set(this.centerX - this.ARCRADIUS, this.centerY - this.ARCRADIUS, this.centerX + this.ARCRADIUS, this.centerY + this.ARCRADIUS);
        // Six arcs of 40 degrees start at 10, 70, 130, 190, 250 and 310, leaving 20-degree gaps
        // centred on 0, 60, 120 and so on, with angles measured clockwise from the positive x axis
        // as Canvas.drawArc uses them.
        float degrees = 10.0f;
        while(degrees < 360.0f) {
            canvas.drawArc(this.bounds, degrees, 40.0f, false, this.paint);
            degrees += 60.0f;
        }

        // Six ringed dots sit at the points DrawSteps.polarX and polarY give for 0 to 300 degrees
        // on ARCRADIUS; each is an outlined circle of INTERNALCIRCLERADIUS with a filled centre of
        // radius STROKEWIDTH, so the style goes back to STROKE at the start of each pass.
        degrees = 0.0f;
        while(degrees < 360.0f) {
            this.radius = this.ARCRADIUS;
            this.pointX = ((float)DrawSteps.polarX(degrees, this.ARCRADIUS, this.centerX));
            this.pointY = ((float)DrawSteps.polarY(degrees, this.radius, this.centerY));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.STROKEWIDTH);
            canvas.drawCircle(this.pointX, this.pointY, this.INTERNALCIRCLERADIUS, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.pointX, this.pointY, this.STROKEWIDTH, this.paint);
            degrees += 60.0f;
        }

        // Six spokes run from the TICKRADIUS points at the same angles to the centre, still in the
        // colors[0] colour.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.STROKEWIDTH);
        degrees = 0.0f;
        while(degrees < 360.0f) {
            this.radius = this.TICKRADIUS;
            this.pointX = ((float)DrawSteps.polarX(degrees, this.TICKRADIUS, this.centerX));
            this.pointY = ((float)DrawSteps.polarY(degrees, this.radius, this.centerY));
            canvas.drawLine(this.pointX, this.pointY, this.centerX, this.centerY, this.paint);
            degrees += 60.0f;
        }

        // From here on the inner figure uses colors[1]. First a two-part dash across the centre,
        // built partly through PathHelper. Then four lines, each joining two TICKRADIUS points 180
        // degrees apart (55 and 245, 65 and 235, 115 and 305, 125 and 295) and bending at a point
        // offset from the centre.
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.path.reset();
        this.path.moveTo(this.centerX - this.TICKRADIUS, this.centerY + this.LONGDASHOFFSET);
        this.path.lineTo(PathHelper.addLine(this.centerY, this.LONGDASHLENGTH, this.path, this.centerX, this.centerX, this.TICKRADIUS), this.centerY + this.LONGDASHOFFSET);
        this.path.moveTo(PathHelper.drawPath(canvas, this.path, this.paint, this.centerX, this.TICKRADIUS), this.centerY - this.LONGDASHOFFSET);
        this.path.lineTo(this.centerX, this.centerY - this.LONGDASHLENGTH);
        this.path.lineTo(this.centerX + this.TICKRADIUS, this.centerY - this.LONGDASHOFFSET);
        canvas.drawPath(this.path, this.paint);
        // The path is reset before each crossing line, because drawPath draws everything added
        // since the last reset.
        this.path.reset();
        this.angle = 55.0f;
        this.radius = this.TICKRADIUS;
        this.pointX = ((float)DrawSteps.polarX(55.0f, this.TICKRADIUS, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.centerX + this.LONGDASHLENGTH, this.centerY - this.UNIT);
        this.angle = 245.0f;
        this.pointX = ((float)DrawSteps.polarX(245.0f, this.radius, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.angle = 65.0f;
        this.radius = this.TICKRADIUS;
        this.pointX = ((float)DrawSteps.polarX(65.0f, this.TICKRADIUS, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.centerX - this.LONGDASHLENGTH, this.centerY + this.UNIT);
        this.angle = 235.0f;
        this.pointX = ((float)DrawSteps.polarX(235.0f, this.radius, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.angle = 115.0f;
        this.radius = this.TICKRADIUS;
        this.pointX = ((float)DrawSteps.polarX(115.0f, this.TICKRADIUS, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.centerX + this.INTERNALCIRCLERADIUS, this.centerY + this.INTERNALCIRCLERADIUS);
        this.angle = 305.0f;
        this.pointX = ((float)DrawSteps.polarX(305.0f, this.radius, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.angle = 125.0f;
        this.radius = this.TICKRADIUS;
        this.pointX = ((float)DrawSteps.polarX(125.0f, this.TICKRADIUS, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.moveTo(this.pointX, this.pointY);
        this.path.lineTo(this.centerX - this.INTERNALCIRCLERADIUS, this.centerY - this.INTERNALCIRCLERADIUS);
        this.angle = 295.0f;
        this.pointX = ((float)DrawSteps.polarX(295.0f, this.radius, this.centerX));
        this.pointY = ((float)DrawSteps.polarY(this.angle, this.radius, this.centerY));
        this.path.lineTo(this.pointX, this.pointY);
        canvas.drawPath(this.path, this.paint);
        // Two full outlined circles of radius TICKRADIUS and INNERCIRCLERADIUS are drawn as
        // 360-degree arcs, with bounds set again for each.
        RectF rect = this.bounds;
        float tickRadius = this.TICKRADIUS;
        float cx = this.centerX;
        float cy = this.centerY;
        rect.set(cx - tickRadius, cy - tickRadius, cx + tickRadius, tickRadius + cy);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
        float innerRadius = this.INNERCIRCLERADIUS;
        this.bounds.set(this.centerX - innerRadius, this.centerY - innerRadius, this.centerX + innerRadius, this.centerY + innerRadius);
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.paint);
        // The blades are filled: 15 large, 10 medium, 8 small and 40 tiny, each with its top-left
        // point picked at random inside the view, so blades near the right or bottom edge are
        // clipped.
        this.paint.setStyle(Paint.Style.FILL);
        for(int i = 0; i < 15; ++i) {
            this.drawBlade(((float)this.random.nextInt(((int)this.width))), ((float)this.random.nextInt(((int)this.height))), ((int)this.DOTLARGESIZE), canvas);
        }

        for(int i = 0; i < 10; ++i) {
            this.drawBlade(((float)this.random.nextInt(((int)this.width))), ((float)this.random.nextInt(((int)this.height))), ((int)this.DOTMEDIUMSIZE), canvas);
        }

        for(int i = 0; i < 8; ++i) {
            this.drawBlade(((float)this.random.nextInt(((int)this.width))), ((float)this.random.nextInt(((int)this.height))), ((int)this.DOTSMALLSIZE), canvas);
        }

        for(int i = 0; i < 40; ++i) {
            this.drawBlade(((float)this.random.nextInt(((int)this.width))), ((float)this.random.nextInt(((int)this.height))), ((int)this.DOTTINYSIZE), canvas);
        }
    }
}
