/*
 * Drives the launcher's home pages through Robolectric. One test swipes the bottom sliding panel
 * open and shut with synthetic touch streams. It checks the dock seat, the fade of the all-apps
 * layout, the recent-apps list and launching an app from that list. The other test checks that the
 * adapter builds the dock page first and plain pages after it when the theme asks for more than
 * one page.
 */
package app.launcher.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import panel.PanelState;

@RunWith(RobolectricTestRunner.class)
public class HomePagerTest {

    /**
     * Sends one vertical gesture at x 540: a down at fromY, then ten moves at equal steps 10 ms
     * apart, then an up at toY 200 ms after the down. For example, from 1000 to 400 the fifth move
     * lands at 1000 + (-600) * 5 / 10 = 700. Every event carries the same down time t, so the view
     * treats them as one gesture.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 540, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 540, toY, 0));
    }

    @Test
    public void panelExpandsToTheAppListAndCollapsesToTheSeat() {
        TestApps.install("org.example.mail", "Mail");
        TestApps.install("org.example.maps", "Maps");
        Launcher launcher = TestApps.start();
        View seat = launcher.pages.get(0).findViewById(R.id.dockSeat);
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());

        int bottom = launcher.slidingPanel.getHeight();
        // The drag starts half a dock height above the panel's bottom edge, inside the dock strip,
        // and ends a third of the way down. With a height of 1920 and a dock of 200 it runs from
        // 1820 to 640.
        drag(launcher.slidingPanel, bottom - launcher.dockHeight / 2f, bottom / 3f);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        assertEquals(View.GONE, seat.getVisibility());
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0);
        assertEquals(1f, launcher.panelOffset, 0);
        LinearLayout list = launcher.recentAppsWidget.list;
        // Both installed apps are expected in the recent list, with Mail first.
        assertEquals(2, list.getChildCount());
        assertEquals("Mail", ((TextView) list.getChildAt(0)).getText().toString());

        // Touch is off while expanded: a drag down does nothing.
        drag(launcher.slidingPanel, bottom / 3f, bottom);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());

        // Collapses by call rather than by drag, since the drag just above is expected to be
        // ignored. The seat then returns and the app list's alpha drops to zero.
        launcher.slidingPanel.setPanelState(PanelState.COLLAPSED);
        assertEquals(View.VISIBLE, seat.getVisibility());
        assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0);

        // A short drag settles back to collapsed.
        drag(launcher.slidingPanel, bottom - launcher.dockHeight / 2f, bottom - launcher.dockHeight * 2);
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());

        // A tap on an app launches it and moves it to the top.
        launcher.slidingPanel.setPanelState(PanelState.EXPANDED);
        // The second row is Maps. After the click, Maps must be the next started activity and must
        // move to the first row.
        list.getChildAt(1).performClick();
        assertEquals("org.example.maps", TestApps.nextStarted().getComponent().getPackageName());
        assertEquals("Maps", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void theThemeYieldsTheDockPageThenPlainPages() {
        Launcher launcher = TestApps.start();
        assertEquals(1, launcher.viewPager.getAdapter().getCount());
        RelativeLayout dock = launcher.pages.get(0);
        assertNotNull(dock.findViewById(R.id.sliding_layout_base));
        // With the default theme only the dock page exists, and its home base holds a single
        // child.
        assertEquals(1, ((RelativeLayout) dock.findViewById(R.id.fragmentHomeBase)).getChildCount());

        // Raising the page count alone is not enough; a new adapter must be set so the pages are
        // rebuilt. After that, lastPageIndex is expected to be the count minus one.
        launcher.themeLayout.pageCount = 2;
        launcher.viewPager.setAdapter(new LauncherPagerAdapter(launcher));
        assertEquals(2, launcher.pages.size());
        assertEquals(1, launcher.lastPageIndex);
        assertTrue(launcher.pages.get(1).findViewById(R.id.dockSeat) == null);
        launcher.viewPager.setCurrentItem(1);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // A non-null parent shows that the pager actually placed the second page after moving to
        // it.
        assertFalse(launcher.pages.get(1).getParent() == null);
    }
}
