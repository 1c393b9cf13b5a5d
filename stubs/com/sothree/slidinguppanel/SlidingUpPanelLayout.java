/*
 * Lays out a content child and a bottom panel, drags the panel vertically between collapsed and
 * expanded, and notifies listeners on each state change.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import panel.PanelState;

/**
 * Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (the served 3.4.0 needs the old support
 * library that no registry here serves). Child 0 is the content; child 1 is the panel, of which
 * panelHeight shows at the bottom while collapsed and all while expanded. The panel is dragged
 * vertically while touch is enabled and settles to the nearer state; every listener in H is told
 * of each new state.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public interface PanelSlideListener {
        void onPanelStateChanged(PanelState newState);
    }

    public final List<PanelSlideListener> H = new ArrayList<>();

    private int panelHeight;
    private boolean touchEnabled = true;
    private PanelState state = PanelState.COLLAPSED;
    // 0 collapsed, 1 expanded.
    private float slideOffset;
    private float downY;
    private float downOffset;
    private boolean dragging;
    // Whether the press landed on the panel; only such a press drags it.
    private boolean onPanel;
    private final int touchSlop;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    /**
     * The height is ignored and no shadow is drawn, unlike the library, which draws a shadow of
     * that height above the panel.
     */
    public void setShadowHeight(int height) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * HIDDEN and ANCHORED only change the reported state without moving the panel, and DRAGGING is
     * accepted, unlike the library, which slides to those states and throws on DRAGGING or null.
     */
    public void setPanelState(PanelState newState) {
        if (newState == PanelState.EXPANDED || newState == PanelState.COLLAPSED) {
            slideOffset = newState == PanelState.EXPANDED ? 1 : 0;
            requestLayout();
        }
        changeState(newState);
    }

    private void changeState(PanelState newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        List<PanelSlideListener> listeners;
        synchronized (H) {
            listeners = new ArrayList<>(H);
        }
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(newState);
        }
    }

    private int range() {
        return Math.max(1, getMeasuredHeight() - panelHeight);
    }

    private int panelTop() {
        return (int) (range() * (1 - slideOffset));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int y = i == 1 ? panelTop() : 0;
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag(event);
    }

    private boolean drag(MotionEvent event) {
        if (!touchEnabled || getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downY = event.getY();
                downOffset = slideOffset;
                onPanel = downY >= panelTop();
                return onPanel;
            case MotionEvent.ACTION_MOVE:
                if (!onPanel) {
                    return false;
                }
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    changeState(PanelState.DRAGGING);
                }
                if (dragging) {
                    slideOffset = Math.max(0, Math.min(1, downOffset - dy / range()));
                    View panel = getChildAt(1);
                    panel.offsetTopAndBottom(panelTop() - panel.getTop());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPanelState(slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                return true;
            default:
                return true;
        }
    }
}
