/*
 * Draws an app icon as a hexagon: a black fill, a translucent tint of the grid colour over it, and
 * a solid outline, then the icon, label and badge from AppIcon on top. Size and colour come from
 * the GridSize stored before setup() runs.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.colorpicker.LayoutUtil;

import icons.AppIcon;

import items.GridSize;

import util.ColorUtil;

public final class HexagonView extends AppIcon {
    public HexagonView(Context context, GridSize gridSize) {
        super(context);
        this.gridSize = gridSize;
        this.setup();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int s = this.gridSize.width;
        // For a width of 400 the outline is 10 wide and the radius 192, so the shape nearly
        // touches the edges.
        int sw = s / 40;
        float radius = s * 0.48f;
        float mx = this.centerX;
        float my = this.centerY;

        // Six vertices 60 degrees apart starting at angle 0; the loop adds vertices 1 to 5, and
        // close() joins the last back to the first.
        double step = (2 * Math.PI) / 6;

        Path path = this.path;
        path.reset();
        double a0 = LayoutUtil.cosOffset(0.0,radius, mx);
        path.moveTo((float)a0, (float) LayoutUtil.sinOffset(0.0, radius, my));
        for (int i = 1; i < 6; i++) {
            double ta = step * i;
            a0 = LayoutUtil.cosOffset(ta,radius, mx);
            path.lineTo((float)a0, (float) LayoutUtil.sinOffset(ta, radius, my));
        }
        path.close();

        Paint pt = this.paint;
        pt.setColor(Color.parseColor("#000000"));
        pt.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, pt);
        // The style is still FILL, so this paints the "#33"-prefixed tint over the black fill.
        ColorUtil.setPaintColor(new StringBuilder("#33"), this.gridSize.colorHex, pt);
        canvas.drawPath(path, pt);
        pt.setStrokeWidth(sw);
        pt.setStyle(Paint.Style.STROKE);

        ColorUtil.setPaintColor(new StringBuilder("#"), this.gridSize.colorHex, pt);
        canvas.drawPath(path, pt);

        // Drawn after the shape so they sit on top of it.
        this.drawIcon(canvas);
        this.drawLabel(canvas);
        this.drawBadge(canvas);

    }
}
