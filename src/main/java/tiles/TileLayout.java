package tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/**
 * A list row of width by height: its views stacked, over a line in colorHex (bare hex) along its
 * foot.
 */
public final class TileLayout extends LinearLayout {
    public final int width;
    public final int height;
    public final Paint linePaint = new Paint();

    public TileLayout(int width, int height, Context context, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        setOrientation(VERTICAL);
        // parseColor throws on text that is not valid hex.
        linePaint.setColor(Color.parseColor("#" + colorHex));
        // The stroke scales with height, at least 1 px: height 120 gives 2, height 50 gives 1.
        linePaint.setStrokeWidth(Math.max(1, height / 60));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies over them; it is inset a thirtieth of the width at
        // each end (10 px of 300) and raised by the stroke width.
        canvas.drawLine(width / 30f, height - linePaint.getStrokeWidth(), width - width / 30f, height - linePaint.getStrokeWidth(), linePaint);
    }
}
