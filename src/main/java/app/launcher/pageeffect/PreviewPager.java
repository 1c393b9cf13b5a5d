package app.launcher.pageeffect;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The effect page's preview pager, whose scroll duration can be stretched.
 */
public final class PreviewPager extends ViewPager {
    public PagerScroller scroller;
    public boolean customScroll;

    public PreviewPager(Context context) {
        super(context);
    }

    /**
     * This does nothing while scroller is null. The factor is not kept for a scroller set later.
     */
    public final void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.scrollFactor = factor;
        }
    }
}
