package com.lw.striphighstyle.launcher.utils;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager; paging can be switched off while the dock panel is open.
 */
public final class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With one page there is nothing to page to, so drags reach the page's own gestures.
        return pagingEnabled && getAdapter() != null && getAdapter().getCount() > 1 && super.onInterceptTouchEvent(event);
    }
}
