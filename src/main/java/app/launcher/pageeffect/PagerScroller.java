/*
 * Scroller that stretches or shortens each started scroll by scrollFactor.
 */
package app.launcher.pageeffect;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A scroller whose every scroll lasts scrollFactor times as long.
 */
public final class PagerScroller extends Scroller {
    /**
     * 1 keeps the platform's duration; 2 doubles it, 0.5 halves it.
     */
    public double scrollFactor = 1;

    public PagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: a 250 ms scroll at factor 2.5 lasts 625 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
