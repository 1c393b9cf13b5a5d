/*
 * Drives a side sheet's drag-and-settle behaviour through Robolectric. Each test builds a
 * CoordinatorLayout with a 300-pixel sheet over a full-size content view, feeds it synthetic touch
 * streams, and lets the main looper run the layout and settle animation. It then reads the
 * behaviour's state field h (3 expanded, 5 hidden, 2 while settling) and the sheet's left edge.
 * Edge offsets, fractions and clamping are also checked on hand-set widths, and the state action
 * is checked with and without a pending layout.
 */
package sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    private CoordinatorLayout parent;
    private View content;
    private View sheet;
    private SideSheetBehavior<View> behavior;

    // A 1080-wide CoordinatorLayout holding a content view and, over it, a 300-wide sheet.
    private void attach(int gravity) {
        // setup() brings the activity to resumed, so the parent set as its content gets laid out
        // on the next idle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new CoordinatorLayout(activity);
        content = new View(activity);
        parent.addView(content, new CoordinatorLayout.LayoutParams(-1, -1));
        sheet = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(300, -1);
        params.gravity = gravity;
        behavior = new SideSheetBehavior<>();
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        // Set before the first layout so the content's margin follows the sheet: the first test
        // expects rightMargin 300 when expanded and 0 when hidden.
        behavior.q = new WeakReference<>(content);
        activity.setContentView(parent);
        // Runs the first layout; the sheet starts hidden, so on the right edge its left equals the
        // parent width, 1080.
        idle();
    }

    private static void idle() {
        // Advancing the paused main looper by two seconds runs the pending layout and the posted
        // animation frames, long enough for a settle to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Touches down at xs[0], moves through the rest 10 ms (fast) or 100 ms (slow) apart and lifts
    // there; a slow drag holds still before lifting.
    private void drag(boolean fast, int... xs) {
        long down = SystemClock.uptimeMillis();
        long time = down;
        for (int i = 0; i < xs.length; i++) {
            // Steps 10 ms apart make a fling on release; slow ones also get the 500 ms hold below.
            time += fast ? 10 : 100;
            touch(down, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i]);
        }
        int x = xs[xs.length - 1];
        if (!fast) {
            // With no recent motion the release velocity is near zero, so the sheet's position
            // alone picks the state.
            touch(down, time += 500, MotionEvent.ACTION_MOVE, x);
        }
        touch(down, time + 10, MotionEvent.ACTION_UP, x);
    }

    private void touch(long down, long time, int action, int x) {
        // Every event uses y 500, mid-height, so only the horizontal position varies.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, 500, 0);
        parent.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Idles first so the check reads the final state and left edge, not values from mid-settle.
     */
    private void assertSettles(int state, int left) {
        idle();
        assertEquals(state, behavior.h);
        assertEquals(left, sheet.getLeft());
    }

    @Test
    public void dragsAndSettlesOnTheRightEdge() {
        attach(Gravity.END);
        assertEquals(1080, sheet.getLeft());
        // Expanded left is 1080 − 300 = 780.
        behavior.setState(3);
        assertSettles(3, 780);
        assertEquals(300, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).rightMargin);

        // only the sheet is captured: a drag on the content leaves it in place
        drag(false, 100, 600);
        assertEquals(0, content.getLeft());
        assertSettles(3, 780);

        // past halfway (left 1000 > 930), released slowly: hidden
        drag(false, 800, 900, 1020);
        // Read before idling: the release has started a settle, so the state is 2 until the
        // animation ends.
        assertEquals(2, behavior.h);
        assertSettles(5, 1080);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).rightMargin);

        // caught at its edge and flung inward: expanded
        drag(true, 1090, 1000, 900);
        assertSettles(3, 780);
    }

    @Test
    public void releaseChoosesExpandedOrHidden() {
        attach(Gravity.END);
        behavior.setState(3);
        idle();
        // The drag moves the sheet 100 to left 880, under the 930 halfway point.
        drag(false, 800, 900);          // short of halfway, slow: back to expanded
        assertSettles(3, 780);
        // Only 40 pixels outward, yet the fling's velocity decides over the position.
        drag(true, 800, 820, 840);      // flung outward: hidden
        assertSettles(5, 1080);

        // Re-attaching builds a new activity, parent and behaviour, so nothing carries over from
        // the right-edge run.
        attach(Gravity.START);
        assertEquals(-300, sheet.getLeft());
        behavior.setState(3);
        assertSettles(3, 0);
        // A right edge of exactly 150, half the width, still counts as expanded; one pixel further
        // hides it.
        drag(false, 290, 140);          // right edge 150, not past halfway
        assertSettles(3, 0);
        drag(false, 290, 139);          // right edge 149 < 150: hidden
        assertSettles(5, -300);
        drag(true, -10, 50, 100);       // flung inward
        assertSettles(3, 0);
        drag(false, 100);               // a tap on the expanded sheet keeps it
        assertSettles(3, 0);
        drag(true, 250, 230, 210);      // flung outward
        assertSettles(5, -300);
    }

    @Test
    public void offsetsOnBothEdges() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.l = 300;
        behavior.m = 1080;
        behavior.n = 0;
        behavior.o = 20;
        SideSheetEdgeHelper right = new SideSheetEdgeHelper(behavior, 1);
        SideSheetEdgeHelper left = new SideSheetEdgeHelper(behavior, 0);
        // Right: 1080 − 300 − 20 = 760 expanded, 1080 hidden; left: the margin 20 expanded, −(300
        // + 20) hidden.
        assertEquals(760, right.getExpandedOffset());
        assertEquals(1080, right.getHiddenOffset());
        assertEquals(20, left.getExpandedOffset());
        assertEquals(-320, left.getHiddenOffset());
        // Both asserts fit a fraction of 0 at hidden and 1 at expanded: 920 is 160 of the 320 from
        // 1080, and −235 is 85 of the 340 from −320.
        assertEquals(0.5f, right.positionToFraction(920), 0f);
        assertEquals(0.25f, left.positionToFraction(-235), 0f);

        SideSheetDragCallback callback = new SideSheetDragCallback(behavior);
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        // The callback reads the edge helper from field a, so swapping it switches edges without a
        // new callback.
        behavior.a = right;
        assertEquals(760, callback.clampViewPositionHorizontal(view, 0, 0));
        assertEquals(1080, callback.clampViewPositionHorizontal(view, 2000, 0));
        behavior.a = left;
        // On the left the lower clamp is −300, the sheet width, and the upper is the expanded 20;
        // the drag range of 320 spans that clamp.
        assertEquals(-300, callback.clampViewPositionHorizontal(view, -2000, 0));
        assertEquals(20, callback.clampViewPositionHorizontal(view, 2000, 0));
        assertEquals(320, callback.getViewHorizontalDragRange(view));
    }

    @Test
    public void stateActionRefusesDraggingAndSettling() {
        SideSheetBehavior<View> unattached = new SideSheetBehavior<>();
        // With no sheet attached the action gets a null view and only the state changes.
        unattached.setState(3);
        assertEquals(3, unattached.h);
        assertEquals("STATE_DRAGGING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> unattached.setState(1)).getMessage());
        assertEquals("STATE_SETTLING should not be set externally.",
                assertThrows(IllegalArgumentException.class, () -> unattached.setState(2)).getMessage());

        // with a layout pending, the action waits for it
        attach(Gravity.END);
        // requestLayout leaves a layout pending until the next idle, so the state is still 5 right
        // after perform.
        parent.requestLayout();
        new SideSheetStateAction(behavior, 3).perform(sheet, null);
        assertEquals(5, behavior.h);
        assertSettles(3, 780);
        new SideSheetStateAction(behavior, 5).perform(sheet, null);
        assertSettles(5, 1080);
    }
}
