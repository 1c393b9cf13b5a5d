/*
 * Draws a bracket-shaped frame, made of two arms that meet in a rounded point at the right with a
 * dot at each outer end, and writes the current time across its middle. The constructor derives
 * the size unit and text size from the view's dimensions and fills timeText through updateTime.
 * Attaching sets attached and posts a ClockRefresh after 350 ms. Detaching clears attached. Each
 * draw rebuilds the shared path and restyles the shared paint.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import util.ColorUtil;
import widget.Tickable;

public final class ClockView extends RelativeLayout implements Tickable {

    public static final int DEFAULT_VALUE = 0;


    public int width;


    public int height;


    public Path path;

    public String timeText;

    public Paint paint, textPaint;
    public CornerPathEffect cornerEffect;

    public String colorHex;

    public int unit;

    public float textSize;

    public Calendar calendar;

    public Context context;


    public Typeface typeface;

    public String timePattern;

    public boolean attached;


    // The x of the last press, kept by IndicatorTouchAction.
    public float touchX;

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(int width, int height, Context context, String colorHex, Typeface typeface) {
        super(context);
        this.width = width;
        this.height = height;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // Integer division, so a width of 600 gives 10, and any width under 60 gives 0, which
        // collapses every stroke and dot.
        unit = width / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Divided as integers before widening, so a height of 200 gives 66.0.
        textSize = height / 3;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        path = new Path();
        // The same rounded bracket tip as the pattern's mode 1.
        cornerEffect = new CornerPathEffect(80);
        // The first draw comes before the delayed update, and it draws the time.
        updateTime();
    }

    public final void updateTime() {
        // Created once and reused on every later refresh.
        if (calendar == null)
            calendar = Calendar.getInstance();

        // Re-read on each call, so a change to the device's 12/24-hour setting shows at the next
        // update.
        if (DateFormat.is24HourFormat(context))
            timePattern = "HH:mm";
        else
            timePattern = "hh:mm aa";


        calendar.setTimeInMillis(System.currentTimeMillis());

        timeText = DateFormat.format(timePattern, calendar).toString();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;

        // The no-argument Handler binds to the calling thread's looper.
        new Handler().postDelayed(new androidx.activity.ClockRefresh(this, 22), 350L);

    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Restyled on every draw because the reset at the end clears these settings.
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(unit / 3);
        // Applies "#" + colorHex as the stroke color
        ColorUtil.setPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();

        // Upper arm for width 600, height 200 and unit 10 runs (20,10) to (20,50) to (525,50); the
        // lower arm mirrors it.
        path.moveTo(unit * 2, unit);
        path.lineTo(unit * 2, height / 4);
        path.lineTo(width - width / 8, height / 4);
        path.moveTo(unit * 2, height - unit);
        path.lineTo(unit * 2, height - height / 4);
        path.lineTo(width - width / 8, height - height / 4);

        canvas.drawPath(path, paint);
        path.reset();

        // Only the tip and the dots get rounding, because the path effect is set after the arms
        // are drawn.
        paint.setPathEffect(cornerEffect);

        // Same numbers: (525,50) to (580,70) to (590,100) to (580,130) to (525,150).
        path.moveTo(width - width / 8, height / 4);
        path.lineTo(width - width / 8, height / 4);
        path.lineTo(width - unit * 2, height / 4 + unit * 2);
        path.lineTo(width - unit, height / 2);
        path.lineTo(width - unit * 2, height - height / 4 - unit * 2);
        path.lineTo(width - width / 8, height - height / 4);
        path.lineTo(width - width / 8, height - height / 4);

        canvas.drawPath(path, paint);
        path.reset();

        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(unit * 2, unit, unit, paint);

        canvas.drawCircle(unit * 2, height - unit, unit, paint);

        textPaint.setTypeface(typeface);

        path.reset();
        // Baseline at y 133; the offset of -2 units lifts the text to about y 113.
        path.moveTo(unit, height * 2 / 3);
        path.lineTo(width - unit, height * 2 / 3);

        canvas.drawTextOnPath(timeText, path, 0, -unit * 2, textPaint);

        // Clears the style and path effect so the next draw starts plain, then restores
        // anti-aliasing.
        paint.reset();
        paint.setAntiAlias(true);

    }


}
