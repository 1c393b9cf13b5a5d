package com.google.android.material.sidesheet;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import sidesheet.SideSheetDragCallback;
import sidesheet.SideSheetEdgeHelper;
import sidesheet.SideSheetStateAction;

/**
 * Stand-in for Material's {@code com.google.android.material.sidesheet.SideSheetBehavior} (the
 * Material versions that have it cannot be compiled here). A small working behaviour: the sheet is
 * dragged sideways through a ViewDragHelper driven by {@link SideSheetDragCallback} and settles
 * expanded (3) or hidden (5). Members read by {@code sidesheet/} keep their compiled names. The
 * sheet starts hidden; a child laid out with left gravity slides in from the left edge, any other
 * from the right.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    // edge arithmetic: side 0 is the left edge, any other the right
    public SideSheetEdgeHelper a;
    // draggable
    public boolean g = true;
    // state: 1 dragging, 2 settling, 3 expanded, 5 hidden
    public int h = 5;
    // hide friction
    public float k = 0.1f;
    // child width, parent width, parent inner edge, inner margin
    public int l;
    public int m;
    public int n;
    public int o;
    // the sheet and its coplanar sibling, whose margin follows the sheet
    public WeakReference<View> p;
    public WeakReference<View> q;
    // sheet callbacks: nothing registers one
    public final Set<Object> u = new HashSet<>();

    private ViewDragHelper dragHelper;
    // the state the sheet is settling to; a later request replaces it
    private int target;

    public void setState(int state) {
        new SideSheetStateAction(this, state).perform(p == null ? null : p.get(), null);
    }

    // Sets the state without moving the sheet.
    public void s(int state) {
        h = state;
    }

    // Settles child to state 3 or 5, settling (2) while it moves.
    public void u(View child, int state, boolean releasing) {
        int left = state == 3 ? a.getExpandedOffset() : a.getHiddenOffset();
        if (releasing ? dragHelper.settleCapturedViewAt(left, child.getTop())
                : dragHelper.smoothSlideViewTo(child, left, child.getTop())) {
            s(2);
            target = state;
            continueSettling(child);
        } else {
            s(state);
        }
    }

    private void continueSettling(View child) {
        ViewCompat.postOnAnimation(child, () -> {
            if (dragHelper.continueSettling(true)) {
                continueSettling(child);
            } else if (h == 2) {
                s(target);
            }
        });
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int left = child.getLeft();
        parent.onLayoutChild(child, layoutDirection);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int gravity = Gravity.getAbsoluteGravity(params.gravity, layoutDirection);
        if (a == null) {
            a = new SideSheetEdgeHelper(this, (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0 : 1);
            dragHelper = ViewDragHelper.create(parent, new SideSheetDragCallback(this));
        }
        p = new WeakReference<>(child);
        l = child.getWidth();
        m = parent.getWidth();
        n = parent.getLeft();
        o = a.side == 0 ? params.leftMargin : params.rightMargin;
        if (h == 3 || h == 5) {
            left = h == 3 ? a.getExpandedOffset() : a.getHiddenOffset();
        }
        ViewCompat.offsetLeftAndRight(child, left - child.getLeft());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return g && dragHelper != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // CoordinatorLayout hands a down over twice; the second must not restart the drag
        if (h == 1 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // CoordinatorLayout sends a cancel when attached, before the first layout
        if (g && dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        return g;
    }
}
