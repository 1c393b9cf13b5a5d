package icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import apps.AppInfo;

import common.Preferences;

import hideapps.AppListConfig;

import items.GridSize;

import util.ColorUtil;

/**
 * An app's icon: the shape that a subclass draws in the top square of its GridSize, the app's own
 * icon inside it, the app's name under it, and a stroke across it while the app is hidden.
 */
public class AppIcon extends View {
    public GridSize gridSize;
    public Paint paint;
    public Paint labelPaint;
    public Path path;
    public int centerX;
    public int centerY;
    public AppInfo app;
    public Drawable appIcon;
    public boolean hidden;

    public AppIcon(Context context) {
        super(context);
    }

    // Called once gridSize is set.
    public void setup() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // centerY comes from the width too: the shape fills the top width-by-width square and the
        // label goes below it.
        centerX = gridSize.width / 2;
        centerY = gridSize.width / 2;
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Example: a width of 140 gives 20-pixel label text.
        labelPaint.setTextSize(gridSize.width / 7f);
        labelPaint.setTypeface(gridSize.typeface);
        // textColor is hex digits without the "#"; parseColor throws on anything else.
        labelPaint.setColor(Color.parseColor("#" + gridSize.textColor));
    }

    public void setConfiguredApp(AppInfo app) {
        this.app = app;
        // Icon and hidden state are read only here; a later change shows after this is called
        // again.
        appIcon = iconOf(getContext(), app.packageName);
        hidden = new AppListConfig(Preferences.instance).isHidden(app.packageName);
        invalidate();
    }

    // The installed app's icon; null once the app is gone.
    public static Drawable iconOf(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // The app's own icon, half the shape wide, in its centre.
    public void drawIcon(Canvas canvas) {
        // An app with no icon still gets its label.
        if (appIcon != null) {
            // Example: a width of 120 gives a 60-pixel icon square around the centre.
            int half = gridSize.width / 4;
            appIcon.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            appIcon.draw(canvas);
        }
    }

    public void drawLabel(Canvas canvas) {
        if (app != null) {
            // The baseline sits one text size below the shape's square.
            canvas.drawText(app.name, centerX, gridSize.width + labelPaint.getTextSize(), labelPaint);
        }
    }

    public void drawBadge(Canvas canvas) {
        if (hidden) {
            // Example: a width of 90 gives r 30, a line from lower left to upper right across a
            // 60-pixel square.
            int r = gridSize.width / 3;
            ColorUtil.setPaintColor(new StringBuilder("#"), gridSize.colorHex, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(gridSize.width / 20f);
            canvas.drawLine(centerX - r, centerY + r, centerX + r, centerY - r, paint);
        }
    }
}
