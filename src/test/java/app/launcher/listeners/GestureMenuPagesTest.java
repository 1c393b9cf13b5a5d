/*
 * Drives the running launcher with synthetic touches and calls, then checks the panel state, pager
 * page, open page tags and colours that result. Flings go through the window's decor view, so the
 * launcher's own touch routing decides what they hit, while double taps go straight to a
 * TouchActionListener. Each test starts a fresh launcher through TestApps.start and reads the top
 * page from openPageTags.
 */
package app.launcher.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.clock.WeatherChartView;
import app.colorpicker.SolidColorView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.BackHandler;
import common.Preferences;

import helpers.LauncherActions;
import helpers.MusicState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import panel.PanelState;

import screens.ScreenFactory;

@RunWith(RobolectricTestRunner.class)
public class GestureMenuPagesTest {

    // A fling sent to the launcher's window from the strip's empty part, above the dock seat.
    private static void fling(Launcher launcher, float dx, float dy) {
        View window = launcher.getWindow().getDecorView();
        // Idling first lets pending layout settle so the touch lands on laid-out views.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long t = SystemClock.uptimeMillis();
        float x = 950;
        // A downward fling starts near the top and an upward one near the bottom, so the travel
        // heads toward the middle.
        float y = dy > 0 ? 100 : 1750;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move at halfway and the up after 40 ms make a fast 600-pixel swipe.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs what the gesture posted before the asserts read state.
        ShadowLooper.idleMainLooper();
    }

    private static void doubleTap(TouchActionListener listener) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            // Two down-up pairs 100 ms apart, each press 30 ms long, at one point; the view
            // argument is null.
            listener.onTouch(null, MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 500, 900, 0));
            listener.onTouch(null, MotionEvent.obtain(t, t + i * 100 + 30, MotionEvent.ACTION_UP, 500, 900, 0));
        }
    }

    private static String topTag(Launcher launcher) {
        // Null when no page is open, otherwise the last tag added.
        return launcher.openPageTags.isEmpty() ? null : launcher.openPageTags.get(launcher.openPageTags.size() - 1);
    }

    @Test
    public void gesturesRunTheirSlotsOrTheChosenShortcut() {
        Launcher launcher = TestApps.start();
        // Kind 0, with the launcher as both arguments.
        TouchActionListener home = new TouchActionListener(launcher, launcher, 0);
        fling(launcher, 0, -600);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        // The open list takes taps on its empty part (here over the hidden menu button); back
        // leaves it.
        TestApps.press(launcher.getWindow().getDecorView(), 980, 1480, 0);
        assertEquals(View.GONE, launcher.drawer.getVisibility());
        launcher.onBackPressed();
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        // From page 0 a leftward fling is expected to land on page 2, and a rightward one to open
        // settings.
        launcher.desktop.viewPager.setCurrentItem(0);
        fling(launcher, -600, 0);
        assertEquals(2, launcher.desktop.viewPager.getCurrentItem());
        fling(launcher, 600, 0);
        assertEquals("SETTING", topTag(launcher));
        // The home listener's double tap here closes every open page.
        doubleTap(home);
        assertTrue(launcher.openPages.isEmpty());
        // Downward, before any swipe-down shortcut is stored in this test, expands the panel.
        fling(launcher, 0, 600);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());

        // Kind 1 reaches the launcher through the pager adapter; settings hides the open list.
        Preferences.instance.putString(R.string.pref_key__double_tap_shortcut, "SETTINGS");
        doubleTap(new TouchActionListener(launcher.viewPager.getAdapter(), launcher, 1));
        assertEquals("SETTING", topTag(launcher));
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        launcher.closePage();
        // Once a swipe-up shortcut is stored, the upward fling opens settings instead of expanding
        // the panel.
        Preferences.instance.putString(R.string.pref_key__swipe_up_shortcut, "SETTINGS");
        fling(launcher, 0, -600);
        assertEquals("SETTING", topTag(launcher));
        launcher.closePage();
        launcher.desktop.viewPager.setCurrentItem(0);
        // The WIDGETS shortcut on swipe-down moves the strip pager to page 2 and leaves the panel
        // collapsed.
        Preferences.instance.putString(R.string.pref_key__swipe_down_shortcut, "WIDGETS");
        fling(launcher, 0, 600);
        assertEquals(2, launcher.desktop.viewPager.getCurrentItem());
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
    }

    @Test
    public void drawerButtonsOpenTheirPagesAndCloseTheDrawer() {
        Launcher launcher = TestApps.start();
        // Each label click opens its page and hides the drawer, so the drawer is reopened before
        // every next click.
        launcher.onMenuButtonClicked();
        assertEquals(View.VISIBLE, launcher.drawer.getVisibility());
        launcher.settingsLabel.performClick();
        assertEquals("SETTING", topTag(launcher));
        assertEquals(View.GONE, launcher.drawer.getVisibility());
        launcher.onMenuButtonClicked();
        launcher.wallpaperLabel.performClick();
        assertEquals("WALLPAPER", topTag(launcher));
        launcher.onMenuButtonClicked();
        // The drawer's first child hides it without opening a page.
        launcher.drawer.getChildAt(0).performClick();
        assertEquals(View.GONE, launcher.drawer.getVisibility());
        launcher.onMenuButtonClicked();
        launcher.themeColorLabel.performClick();
        assertEquals("THEME_COLOR", topTag(launcher));
        // Nothing was closed, so the settings, wallpaper and theme-colour pages are all still
        // open.
        assertEquals(3, launcher.openPages.size());
    }

    @Test
    public void themeColourPageSetsSavesAndRecolours() {
        Launcher launcher = TestApps.start();
        WeatherChartView chart = WeatherChartView.at(launcher, Typeface.DEFAULT, launcher.getColorHex());
        // Registering the chart makes it one of the views a colour change must reach.
        Launcher.widgetRegistry.register(chart);
        // The last pattern number is the solid colour, whose suffix shows the colour it was
        // rebuilt with.
        Preferences.instance.putInt(R.string.pref_key__wallpaper_pattern, ScreenFactory.PATTERN_COUNT - 1);
        LauncherActions.onExtraButtonClicked();
        LinearLayout page = (LinearLayout) launcher.openPages.get(0);
        // The page's second child is the second theme colour.
        page.getChildAt(1).performClick();
        assertEquals(LauncherActions.THEME_COLORS[1], launcher.getColorHex());
        assertEquals(LauncherActions.THEME_COLORS[1], chart.colorHex);
        // The widgets page's own views and the stored wallpaper take the new colour too.
        assertEquals(LauncherActions.THEME_COLORS[1], Launcher.widgetRegistry.calendarView.colorHex);
        assertEquals(LauncherActions.THEME_COLORS[1], Launcher.widgetRegistry.clockView.colorHex);
        assertEquals(LauncherActions.THEME_COLORS[1], Launcher.widgetRegistry.batteryView.color);
        assertEquals(LauncherActions.THEME_COLORS[1], ((SolidColorView) launcher.root.getChildAt(0)).colorSuffix);
        assertTrue(launcher.openPages.isEmpty());
        // A newly started launcher reads the saved colour back.
        assertEquals(LauncherActions.THEME_COLORS[1], TestApps.start().getColorHex());
    }

    @Test
    public void backGoesToTheBackHandlerFirst() {
        Launcher launcher = TestApps.start();
        // Back with nothing open must not fail.
        launcher.onBackPressed();
        LauncherActions.openPage(new View(launcher), "A");
        boolean[] consume = {true};
        BackHandler handler = () -> consume[0];
        // Set as the current back handler before B opens; while it returns true, back is consumed
        // and B stays on top.
        launcher.currentPage = handler;
        LauncherActions.openPage(new View(launcher), "B");
        launcher.onBackPressed();
        assertEquals("B", topTag(launcher));
        consume[0] = false;
        // Once it returns false the top page closes and the handler is cleared.
        launcher.onBackPressed();
        assertEquals("A", topTag(launcher));
        assertNull(launcher.currentPage);
        launcher.onBackPressed();
        assertTrue(launcher.openPages.isEmpty());
        // With every page closed the pager is again a child of the root.
        assertSame(launcher.root, launcher.viewPager.getParent());
    }

    @Test
    public void pagerZoomTintsAndShowsTheOverlayUntilZoomedOut() {
        Launcher launcher = TestApps.start();
        // The call with 1.0, 0.8 and true zooms the pager, as pagerZoomed shows; 400 ms of idling
        // lets it finish before the asserts.
        Launcher.scalePager(launcher.viewPager, 1.0f, 0.8f, true);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(MusicState.pagerZoomed);
        // While zoomed the background is white at alpha 0x33; zooming out returns the alpha to 0.
        assertEquals(Color.parseColor("#33FFFFFF"), ((ColorDrawable) launcher.viewPager.getBackground()).getColor());
        assertEquals(View.VISIBLE, launcher.overlayView.getVisibility());
        // Tapping the overlay zooms back out.
        launcher.overlayView.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(MusicState.pagerZoomed);
        assertEquals(View.GONE, launcher.overlayView.getVisibility());
        assertEquals(Color.parseColor("#00FFFFFF"), ((ColorDrawable) launcher.viewPager.getBackground()).getColor());
    }
}
