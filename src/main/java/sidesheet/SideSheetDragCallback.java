/*
 * Drives a Material SideSheetBehavior through ViewDragHelper: it decides which view may be
 * dragged, keeps the drag horizontal and within edge-dependent bounds, moves a second view's
 * margin along with the sheet, and on release picks the state to settle into. Edge-specific
 * arithmetic is delegated to the behavior's SideSheetEdgeHelper in field a, so the same callback
 * serves left and right sheets.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import androidx.core.math.MathUtils;

import app.colorpicker.LayoutUtil;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sheet) {
        this.sheet = sheet;
    }


    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused while h is 1, and otherwise allowed only for the exact view held by
        // reference p; a cleared or missing reference refuses every view.
        SideSheetBehavior sheet = this.sheet;
        if (sheet.h == 1) {
            return false;
        }
        Reference reference = sheet.p;
        return reference != null && reference.get() == child;
    }


    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior sheet = this.sheet;
        SideSheetEdgeHelper edgeHelper = sheet.a;
        int min;
        // Side 0 bounds left between -l and o; any other side bounds it between the expanded
        // offset and m.
        switch (edgeHelper.side) {
            case 0:
                min = -edgeHelper.sheet.l;
                break;
            default:
                min = edgeHelper.getExpandedOffset();
                break;
        }
        SideSheetEdgeHelper edgeHelper2 = sheet.a;
        int max;
        switch (edgeHelper2.side) {
            case 0:
                max = edgeHelper2.sheet.o;
                break;
            default:
                max = edgeHelper2.sheet.m;
                break;
        }
        return MathUtils.clamp(left, min, max);
    }


    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top pins the child vertically.
        return child.getTop();
    }


    @Override
    public final int getViewHorizontalDragRange(View child) {
        SideSheetBehavior sheet = this.sheet;
        return sheet.l + sheet.o;
    }


    @Override
    public final void onViewDragStateChanged(int state) {
        // 1 is ViewDragHelper.STATE_DRAGGING, so s(1) is called when a drag begins, and only if g
        // is set.
        if (state == 1 && this.sheet.g) {
            this.sheet.s(1);
        }
    }


    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SideSheetBehavior sheet = this.sheet;
        Reference reference = sheet.q;
        View innerView = reference != null ? (View) reference.get() : null;
        if (innerView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) innerView.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetEdgeHelper sideSheetEdgeHelper = sheet.a;
                int left2 = changedView.getLeft();
                int right = changedView.getRight();
                int i = sideSheetEdgeHelper.side;
                SideSheetBehavior sideSheetBehavior = sideSheetEdgeHelper.sheet;
                // The view in reference q is resized through its margin: on side 0 its left margin
                // tracks the sheet's right edge, on other sides its right margin is the gap m -
                // left; once the sheet's left passes m the margin keeps its old value.
                switch (i) {
                    case 0:
                        if (left2 <= sideSheetBehavior.m) {
                            marginLayoutParams.leftMargin = right;
                            break;
                        }
                        break;
                    default:
                        int i2 = sideSheetBehavior.m;
                        if (left2 <= i2) {
                            marginLayoutParams.rightMargin = i2 - left2;
                            break;
                        }
                        break;
                }
                innerView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sheet.u;
        if (!set.isEmpty()) {
            sheet.a.positionToFraction(left);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                LayoutUtil.cast(it.next());
                throw null;
            }
        }
    }


    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        // Checks run in order: a velocity sign test, then isNearEdge, then a dominant non-zero
        // horizontal velocity, and finally distance to the two offsets; the first that applies
        // fixes the state passed to u.
        int targetState = 5;
        SideSheetBehavior sheet = this.sheet;
        SideSheetEdgeHelper sideSheetEdgeHelper = sheet.a;
        if (sideSheetEdgeHelper.isVelocityTowardHidden(xVelocity)) {
            targetState = 3;
        } else {
            SideSheetEdgeHelper sideSheetEdgeHelper2 = sheet.a;
            if (sideSheetEdgeHelper2.isNearEdge(child, xVelocity)) {
                if (sideSheetEdgeHelper2.isFlingDominant(xVelocity, yVelocity) || sideSheetEdgeHelper2.isViewPastHalfway(child)) {
                    targetState = 5;
                } else {
                    targetState = 3;
                }
            } else if (xVelocity != 0.0f && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                targetState = 5;
            } else {
                // Closest offset wins, with ties staying 5: expanded 0, hidden -300 and left -100
                // give distances 100 and 200, so 3.
                int abs = Math.abs(child.getLeft() - sheet.a.getExpandedOffset());
                if (abs < Math.abs(child.getLeft() - sheet.a.getHiddenOffset())) {
                    targetState = 3;
                }
            }
        }
        sheet.u(child, targetState, true);
    }
}
