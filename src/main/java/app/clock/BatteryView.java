/*
 * Draws a battery gauge from fields that refresh fills in and onDraw only reads. The gauge has a
 * half-transparent arc whose sweep follows the charge percent, two solid rings, two leader lines
 * ending in dots, a status label, a caption, the percent text and a charging or discharging icon
 * at the centre. refresh reads the level and charge state through Launcher.instance into percent,
 * sweep, label and icon. The constructor calls it once. Attaching to a window schedules one more
 * refresh and redraw 350 ms later, which is skipped if the view has left the window by then.
 */
package app.clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.colorpicker.LayoutUtil;

import indicators.Indicator;

/**
 * Battery indicator drawing the charge level as an arc, with labels and a charging state icon.
 */

final public class BatteryView extends RelativeLayout implements Indicator {
    /**
     * Set while the view is in a window; the delayed task posted on attach checks it so a detached
     * view is neither refreshed nor invalidated.
     */
    public boolean attached;

    public int centerX;
    public int centerY;
    public int left;
    public int width;
    public int height;
    /**
     * Gauge diameter, equal to the view height; each ring radius in onDraw is a fraction of it.
     */
    public int size;
    public int textSize;
    public int padding;
    public int topOffset;
    public int strokeUnit;
    public int radius;

    /**
     * Whole percent from the last refresh; sweep is this value times 3.6 degrees.
     */
    public int percent;

    /**
     * Written by IndicatorTouchAction on each press, which then reads it back for its hit test.
     */
    public float touchX;
    public float sweep;

    /**
     * Scratch values for the leader lines, overwritten on every draw.
     */
    public double angle;
    public double tipX;
    public double tipY;

    public Context context;

    /**
     * Hex colour digits without the leading #; onDraw prepends # for the rings and #80 for the
     * progress arc, and Color.parseColor reads the extra 80 as the alpha byte.
     */
    public String color;
    public String label;
    /**
     * Both status strings are resolved once here; refresh only switches label between them.
     */
    public String chargingLabel;
    public String dischargingLabel;
    public String caption;

    public Drawable icon;

    /**
     * Reused by every arc in onDraw, as path is by every text line, instead of allocating new
     * objects each frame.
     */
    public RectF bounds;

    public Paint textPaint;
    public Path path;
    public Paint strokePaint;
    public Typeface font;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(int width, int height, int fx, String color, Context context, Typeface font) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        this.context = context;
        this.font = font;
        // The gauge is a circle of the view's height at its left end, its outer ring fx in from
        // the left edge; the texts run right of it. With these sizes its rings and leader lines
        // meet the page frame's circle and its leader ends.
        size = height;
        // Example: height 600 and fx 10 give centerX 232, so the outer ring of radius 222
        // (size*37/100) starts 10 px in from the left edge.
        centerX = size * 37 / 100 + fx;
        centerY = height / 2;
        left = height;
        // Integer divisions; with height 600 these give textSize 37, strokeUnit 100, padding 60
        // and topOffset 120.
        textSize = height / 16;
        strokeUnit = height / 6;
        padding = height / 10;
        topOffset = height / 5;
        bounds = new RectF();
        path = new Path();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        caption = context.getResources().getString(R.string.battery);
        // The first draw comes before the delayed refresh, and it draws the label.
        refresh();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // The attached check drops the work if the view left the window during the delay;
        // otherwise invalidate redraws with the refreshed values.
        new Handler().postDelayed(() -> {
            if (attached) {
                refresh();
                invalidate();
            }
        }, 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    public final void refresh() {
        Context launcher = Launcher.instance;
        // Without a launcher or when the property read fails or is unsupported (a value of 0 or
        // less), the view shows 50 %.
        float level = 50.0F;
        if (launcher != null) {
            try {
                level = ((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception e) {
                // keep the default level
            }
            if (level <= 0) {
                level = 50.0F;
            }
        }
        // Truncates level into percent and scales it to degrees: 100 gives a full 360, 73 gives
        // 262.8.
        sweep = (float) ((percent = (int) level) * 3.6);
        // A null receiver returns the sticky battery broadcast without registering anything;
        // without a launcher there is no broadcast.
        Intent batteryIntent = launcher == null ? null : launcher.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Charging is shown if the status says charging or the plug is AC or USB, so another plug
        // type counts only through the status.
        boolean isCharging = batteryIntent != null
                && batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING;
        // Without a broadcast the plug value is 0, which matches neither AC nor USB, so the
        // discharging icon and label are chosen.
        int chargePlug = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        if (usbCharge || (acCharge || isCharging)) {
            // A new drawable is loaded on every refresh, replacing the previous icon.
            icon = getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
            label = chargingLabel;
        } else {
            icon = getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
            label = dischargingLabel;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(font);
        // First pass is the thick half-transparent progress arc, starting at -90 degrees so it
        // grows clockwise from the top.
        strokePaint.setStrokeWidth(strokeUnit * 3 / 4);
        strokePaint.setColor(Color.parseColor("#" + 80 + color));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Example: size 600, strokeUnit 100 and textSize 37 give 150 + 50 - 12 = 188, between the
        // inner ring (150) and the outer ring (222).
        radius = size / 4 + strokeUnit / 2 - textSize / 3;

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, -90, sweep, false, strokePaint);

        textPaint.setTextSize(strokeUnit * 3 / 4);
        path.reset();
        path.moveTo(left, topOffset);
        path.lineTo(width, topOffset);
        // Each text runs along a horizontal path from left, the view height and so right of the
        // gauge, to width; the vertical offset puts the label below the upper line and the caption
        // just above the lower one.
        canvas.drawTextOnPath(label, path, 0, textSize / 2 + padding, textPaint);
        path.reset();
        path.moveTo(left, height - topOffset);
        path.lineTo(width, height - topOffset);
        canvas.drawTextOnPath(caption, path, 0, -textSize / 2, textPaint);

        textPaint.setTextSize(textSize * 3);
        path.reset();
        path.moveTo(left, centerY);
        path.lineTo(width, centerY);
        // The percent text is three times textSize and sits half a stroke unit below the centre
        // line.
        canvas.drawTextOnPath(percent + "%", path, 0, strokeUnit / 2, textPaint);

        // Second pass uses thin, fully opaque strokes for both rings and leaders; radius is left
        // at the outer ring value, which the leader tips use.
        strokePaint.setStrokeWidth(textSize / 6);
        strokePaint.setColor(Color.parseColor("#" + color));
        radius = size * 25 / 100;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, strokePaint);
        radius = size * 37 / 100;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, strokePaint);

        // Upper leader: from a point on the outer ring, a diagonal of 2*textSize up and right,
        // then straight to width/14 short of the right edge, ending in a small circle.
        angle = -Math.PI / 3;
        tipX = LayoutUtil.circleX(angle, radius, centerX);
        tipY = LayoutUtil.circleY(angle, radius, centerY);
        path.reset();
        path.moveTo((float) tipX, (float) tipY);
        path.lineTo((float) tipX + textSize * 2, (float) tipY - textSize * 2);
        path.lineTo(width - width / 14, (float) tipY - textSize * 2);
        // The upper leader is not stroked yet; path keeps it and the lower leader is appended
        // after moveTo, so the single drawPath below strokes both.
        canvas.drawCircle(width - width / 14, (float) (tipY - textSize * 2), textSize / 4, strokePaint);

        // 70 degrees in radians
        angle = 1.2217304763960306;
        tipX = LayoutUtil.circleX(angle, radius, centerX);
        tipY = LayoutUtil.circleY(angle, radius, centerY);
        path.moveTo((float) tipX, (float) tipY);
        path.lineTo((float) tipX + textSize * 2, (float) tipY + textSize * 2);
        path.lineTo(width - width / 14, (float) tipY + textSize * 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width - width / 14, (float) tipY + textSize * 2, textSize / 4, strokePaint);

        if (icon != null) {
            // The icon is a square of side 2*padding centred on the gauge.
            icon.setBounds(centerX - padding, centerY - padding, centerX + padding, centerY + padding);
            icon.draw(canvas);
        }
    }
}
