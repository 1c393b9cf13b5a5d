/*
 * Draws a filled strip as wide as the width given at construction and Launcher.unitSize tall along
 * the top of the view.
 */
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lw.striphighstyle.launcher.Launcher;

import util.ColorUtil;

/**
 * A one-unit line across the top, in the theme colour.
 */
public final class DividerView extends View {
    public final int width;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is read from the launcher on each draw rather than stored, so the next redraw
        // picks up a changed theme colour.
        ColorUtil.setPaintColor(new StringBuilder("#"), Launcher.instance.getColorHex(), paint);
        canvas.drawRect(0, 0, width, Launcher.instance.unitSize, paint);
    }
}
