package runnables;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs the work that id picks. Id 1 settles the side sheet to state once the pending layout
 * is done.
 */
public final class DeferredTask implements Runnable {
    public final int state;
    public final int id;
    public final SideSheetBehavior<?> sheet;

    public DeferredTask(int state, int id, SideSheetBehavior<?> sheet) {
        this.state = state;
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        // Ids other than 1 do nothing.
        switch (this.id) {
            case 1:
                View child = this.sheet.p.get();
                // When get() returns null nothing is done.
                if (child != null) {
                    this.sheet.u(child, this.state, false);
                }
                break;
        }
    }
}
