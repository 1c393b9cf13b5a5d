/*
 * Sixteen bars drawn in the theme colour; while playing, each draw picks random heights and
 * schedules the next draw, and when stopped every bar sits at a tenth of the height.
 */
package app.playlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.util.Random;

import theme.Item;
import util.ColorUtil;

/**
 * Bars in the theme colour that move while a song plays and lie low otherwise.
 */
public final class EqualizerView extends View implements Item {
    /**
     * Hex digits without the '#', which onDraw puts in front.
     */
    public String color;
    public boolean playing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gives the random bar heights; a new draw gives new heights.
     */
    public final Random random = new Random();

    public EqualizerView(Context context, String color) {
        super(context);
        this.color = color;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    @Override
    public void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void refreshLabels() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh builder each draw, since the colour helper appends to it.
        ColorUtil.setPaintColor(new StringBuilder("#"), this.color, this.paint);
        // Sixteen bars, each half as wide as its step.
        float step = getWidth() / 16f;
        for (int i = 0; i < 16; i++) {
            // While playing, a bar's height runs from 10% to 100% of the view; stopped, it is
            // fixed at 10%.
            float barHeight = this.playing ? getHeight() * (0.1f + 0.9f * this.random.nextFloat()) : getHeight() / 10f;
            // Each bar leaves a quarter step free on both sides: width 320 gives step 20 and the
            // first bar from x 5 to 15.
            canvas.drawRect(i * step + step / 4, getHeight() - barHeight, (i + 1) * step - step / 4, getHeight(), this.paint);
        }
        if (this.playing) {
            // Redraws every 150 ms while playing; once setPlaying(false) has redrawn, no further
            // draw is posted.
            postInvalidateDelayed(150);
        }
    }
}
