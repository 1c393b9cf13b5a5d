/*
 * Accessibility command that asks a side sheet to move to a fixed state, either at once or after a
 * pending layout pass.
 */
package sidesheet;

import runnables.DeferredTask;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.colorpicker.LayoutUtil;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.lang.ref.Reference;

public final class SideSheetStateAction implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateAction(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior sheet = this.sheet;
        int state2 = this.state;
        // States 1 and 2, named DRAGGING and SETTLING in the message, are refused with
        // IllegalArgumentException.
        if (state2 == 1 || state2 == 2) {
            throw new IllegalArgumentException(LayoutUtil.join(new StringBuilder("STATE_"), state2 == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference r = sheet.p;
        // Without a live view in reference p the state is applied directly through s.
        if (r == null || r.get() == null) {
            sheet.s(state2);
        } else {
            View view2 = (View) sheet.p.get();
            DeferredTask runnable = new DeferredTask(state2, 1, sheet);
            ViewParent parent = view2.getParent();
            // defer until the pending layout pass when the view is attached
            if (parent != null && parent.isLayoutRequested()) {
                if (view2.isAttachedToWindow()) {
                    view2.post(runnable);
                    return true;
                }
            }
            // Detached views and parents with no layout pending run the task synchronously; every
            // path that does not throw returns true.
            runnable.run();
        }
        return true;
    }
}
