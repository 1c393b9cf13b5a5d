/*
 * Edge-dependent arithmetic for a side sheet: the expanded and hidden offsets, the linear mapping
 * between them, and the tests used when a drag is released, each branching on side and reading the
 * behavior's l, m, n, o and k.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper {
    // 0 for a sheet on the left edge, any other value for the right edge
    public final int side;
    public final SideSheetBehavior sheet;

    public SideSheetEdgeHelper(SideSheetBehavior sheet, int side) {
        this.side = side;
        this.sheet = sheet;
    }

    /**
     * Linear map with the hidden offset at 0 and the expanded at 1: side 0 with hidden -300,
     * expanded 0 and position -150 gives 0.5. Equal offsets divide by zero, giving an infinite or
     * NaN float.
     */
    public final float positionToFraction(int position) {
        switch (this.side) {
            default:
                float hiddenOffset2 = getHiddenOffset();
                return (hiddenOffset2 - ((float) position)) / (hiddenOffset2 - ((float) getExpandedOffset()));
            case 0:
                float hiddenOffset = getHiddenOffset();
                return (((float) position) - hiddenOffset) / (((float) getExpandedOffset()) - hiddenOffset);
        }
    }


    public final int getExpandedOffset() {
        int side = this.side;
        SideSheetBehavior sheet = this.sheet;
        switch (side) {
            case 0:
                // Clamped at 0 so the expanded position never goes negative.
                return Math.max(0, sheet.n + sheet.o);
            default:
                return Math.max(0, (getHiddenOffset() - sheet.l) - sheet.o);
        }
    }


    public final int getHiddenOffset() {
        int side = this.side;
        SideSheetBehavior sheet = this.sheet;
        switch (side) {
            case 0:
                return (-sheet.l) - sheet.o;
            default:
                return sheet.m;
        }
    }


    public final boolean isNearEdge(View view, float velocity) {
        int side = this.side;
        SideSheetBehavior sheet = this.sheet;
        switch (side) {
            case 0:
                // Projects the edge by k times the velocity and compares the absolute result with
                // 0.5.
                return Math.abs((((float) view.getLeft()) + (sheet.k * velocity))) > 0.5f;
            default:
                return Math.abs((((float) view.getRight()) + (sheet.k * velocity))) > 0.5f;
        }
    }


    public final boolean isFlingDominant(float velocityX, float velocityY) {
        int side = this.side;
        // Both branches require the horizontal speed to exceed both the vertical speed and 500.
        switch (side) {
            case 0:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > ((float) 500);
            default:
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    float abs = Math.abs(velocityX);
                    if (abs > 500) {
                        return true;
                    }
                }
                return false;
        }


    }


    public final boolean isViewPastHalfway(View view) {
        int side = this.side;
        switch (side) {
            case 0:
                // Integer division truncates; on side 0 the threshold uses the difference of the
                // offsets, on other sides their midpoint, so hidden 1000 and expanded 700 give
                // 850.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getHiddenOffset() + getExpandedOffset()) / 2;
        }
    }


    public final boolean isVelocityTowardHidden(float velocity) {
        int side = this.side;
        switch (side) {
            case 0:
                // Only the sign counts: positive on side 0, negative otherwise, and zero is always
                // false.
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }
}
