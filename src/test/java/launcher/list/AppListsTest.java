/*
 * Tests the settings pages that list items: gesture shortcuts, hidden apps, search and language,
 * plus the ring icon's geometry. openFromSettings opens the settings page, clicks an entry by its
 * visible text and returns the topmost page, whose last child is the RecyclerView read by list.
 * find and click locate views by their text, searching depth first. gesture feeds synthetic
 * touches straight into a new TouchActionListener, so shortcuts run without any view being
 * touched. Several checks rely on a later TestApps.start seeing what an earlier launcher stored in
 * preferences.
 */
package launcher.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.listeners.TouchActionListener;
import app.playlist.MusicInfoView;
import app.player.ui.AppHolder;
import app.visualizer.RingView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.Preferences;

import helpers.LauncherActions;

import icons.AppIcon;
import icons.IconFactory;

import items.GridSize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import panel.PanelState;

import settings.SettingsFactory;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    // Opens Settings, then the entry labelled entry; returns the page it opened.
    private static ViewGroup openFromSettings(Launcher launcher, int entry) {
        // The entry is clicked on the page just opened; 100 ms of looper time then lets the new
        // page attach before the topmost page is returned.
        LauncherActions.openPage(new SettingsFactory(1).build(), "SETTING");
        click(launcher.openPages.get(launcher.openPages.size() - 1), launcher.getString(entry));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (ViewGroup) launcher.openPages.get(launcher.openPages.size() - 1);
    }

    // The views under root showing text, depth first.
    private static List<View> find(View root, String text) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found.add(root);
        }
        // Results keep tree order, parent before children, so index 0 is the first match in layout
        // order; an empty list means no view shows the text.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), text));
        }
        return found;
    }

    // Clicks the first view showing text, or its row when the row takes the taps.
    private static void click(View root, String text) {
        // Throws IndexOutOfBoundsException when no view shows the text; a label without a click
        // listener passes the click to its direct parent.
        View view = find(root, text).get(0);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
    }

    private static RecyclerView list(ViewGroup page) {
        return (RecyclerView) page.getChildAt(page.getChildCount() - 1);
    }

    private static void gesture(Launcher launcher, float dx, float dy, int taps) {
        TouchActionListener home = new TouchActionListener(launcher, launcher, 0);
        long t = SystemClock.uptimeMillis();
        // Each tap starts at (500, 900), moves half the offset after 20 ms and lifts at the full
        // offset after 40 ms, with taps 100 ms apart; dx and dy of 0 give plain taps, and a dy of
        // 600 or -600 gives a swipe down or up.
        for (int i = 0; i < taps; i++) {
            home.onTouch(null, MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 500, 900, 0));
            home.onTouch(null, MotionEvent.obtain(t, t + i * 100 + 20, MotionEvent.ACTION_MOVE, 500 + dx / 2, 900 + dy / 2, 0));
            home.onTouch(null, MotionEvent.obtain(t, t + i * 100 + 40, MotionEvent.ACTION_UP, 500 + dx, 900 + dy, 0));
        }
    }

    @Test
    public void eachGestureRunsTheShortcutTappedInItsList() {
        Launcher launcher = TestApps.start();
        // The four arrays line up by index: the settings entry, the option clicked in its picker,
        // the stored key and its preference.
        int[] entries = {R.string.double_tap, R.string.swipe_down, R.string.swipe_up};
        String[] picks = {"Recent apps", "Home", "Settings"};
        String[] keys = {"RECENTS", "HOME", "SETTINGS"};
        int[] prefs = {R.string.pref_key__double_tap_shortcut, R.string.pref_key__swipe_down_shortcut, R.string.pref_key__swipe_up_shortcut};
        for (int i = 0; i < 3; i++) {
            ViewGroup page = openFromSettings(launcher, entries[i]);
            // Each picker list must show five options.
            assertEquals(5, list(page).getChildCount());
            click(page, picks[i]);
            assertEquals(keys[i], Preferences.instance.getString(prefs[i], ""));
            // The picker closes onto the settings list.
            assertEquals("SETTING", launcher.openPageTags.get(launcher.openPageTags.size() - 1));
        }
        // A double tap now opens the recent apps rather than going home.
        gesture(launcher, 0, 0, 2);
        assertEquals(PanelState.EXPANDED, launcher.slidingPanel.getPanelState());
        assertEquals(3, launcher.openPages.size());
        // A swipe down goes home rather than to the recent apps.
        gesture(launcher, 0, 600, 1);
        assertTrue(launcher.openPages.isEmpty());
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        // A swipe up opens the settings rather than all apps.
        gesture(launcher, 0, -600, 1);
        assertEquals(PanelState.COLLAPSED, launcher.slidingPanel.getPanelState());
        assertEquals("SETTING", launcher.openPageTags.get(0));
    }

    @Test
    public void hiddenAppsLeaveTheAppListUntilShownAgain() {
        // With two apps installed, the hidden-apps grid shows two icons, with Mail first.
        TestApps.install("com.example.mail", "Mail");
        TestApps.install("com.example.maps", "Maps");
        Launcher launcher = TestApps.start();
        ViewGroup page = openFromSettings(launcher, R.string.hidden_apps);
        RecyclerView grid = list(page);
        assertEquals(2, grid.getChildCount());
        AppIcon mail = (AppIcon) grid.getChildAt(0);
        assertEquals("Mail", mail.app.name);
        // Tapping Mail hides it: the app list keeps one entry, the recent-apps widget drops it and
        // the icon is flagged hidden; a newly started launcher also loads one app, so the choice
        // is stored.
        mail.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, launcher.appList.size());
        assertTrue(find(launcher.recentAppsWidget.list, "Mail").isEmpty());
        assertTrue(((AppIcon) grid.getChildAt(0)).hidden);
        assertEquals(1, TestApps.start().appList.size());

        launcher = TestApps.start();
        grid = list(openFromSettings(launcher, R.string.hidden_apps));
        // Hidden apps stay in the grid, to be shown again.
        assertEquals(2, grid.getChildCount());
        // Tapping the hidden icon again restores both apps and puts Mail back in the recent-apps
        // widget.
        grid.getChildAt(0).performClick();
        assertEquals(2, launcher.appList.size());
        assertEquals(1, find(launcher.recentAppsWidget.list, "Mail").size());
    }

    @Test
    public void ringIconPutsItsDotsInTheGapsOfItsArcs() {
        Launcher launcher = TestApps.start();
        GridSize size = new GridSize();
        size.width = 300;
        size.colorHex = "00E5FF";
        size.textColor = "FFFFFF";
        // Only the width and the two colours are set on the GridSize; the icon built for argument
        // 1 is used as a RingView and drawn into a bitmap 300 wide, like the GridSize, and 360
        // tall.
        RingView ring = (RingView) IconFactory.createIcon(launcher, size, 1);
        ring.draw(new Canvas(Bitmap.createBitmap(300, 360, Bitmap.Config.ARGB_8888)));
        // The last dot, at 310 degrees, lies right of the centre in the gap before the arc at -45.
        assertTrue(ring.dotX > ring.centerX + 50);
    }

    @Test
    public void searchFindsTheShownAppsByNameAndATapOpensOne() {
        TestApps.install("com.example.mail", "Mail");
        TestApps.install("com.example.maps", "Maps");
        TestApps.install("com.example.clock", "Clock");
        Launcher launcher = TestApps.start();
        ViewGroup page = openFromSettings(launcher, R.string.search);
        // The query field is the second-to-last child of the search page, just before the result
        // list.
        EditText query = (EditText) page.getChildAt(page.getChildCount() - 2);
        // Matching ignores case and surrounding spaces: ma matches Mail and Maps, and CLO matches
        // Clock; an empty query lists nothing, as does one with no match. Each query text doubles
        // as the assertion message, so a failure names the query.
        String[] texts = {"ma", " CLO", "", "zzz"};
        int[] found = {2, 1, 0, 0};
        for (int i = 0; i < texts.length; i++) {
            query.setText(texts[i]);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(texts[i], found[i], list(page).getChildCount());
        }
        query.setText("maps");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        click(page, "Maps");
        // The launched intent is read through getPackage, the package it is restricted to.
        assertEquals("com.example.maps", TestApps.nextStarted().getPackage());
    }

    @Test
    public void languageRelabelsEveryCachedLabel() {
        Launcher launcher = TestApps.start();
        List<TextView> labels = new ArrayList<>();
        labels.add(launcher.settingsLabel);
        labels.add(launcher.wallpaperLabel);
        labels.add(launcher.themeColorLabel);
        labels.add(launcher.musicPanel.emptyLabel);
        labels.add(launcher.recentAppsWidget.title);
        labels.add(((MusicInfoView) AppHolder.instance.musicView).getSongNameView());
        for (TextView label : labels) {
            // Every cached label is first set to ?, so each later match shows that a refresh wrote
            // it.
            label.setText("?");
        }
        Launcher.widgetRegistry.calendarView.sundayLabel = "?";
        Launcher.widgetRegistry.batteryView.caption = "?";
        int[] refreshed = {0};
        // A counting theme item joins the registry, and refreshLabels must be called on it exactly
        // once by the language change.
        Launcher.widgetRegistry.elements.add(new theme.Item() {
            public void setColor(String colorHex) {
            }

            public void setTypeface(android.graphics.Typeface typeface) {
            }

            public void refreshLabels() {
                refreshed[0]++;
            }
        });
        // The pager adapter is kept so the test can check that the change installs a new one.
        Object home = launcher.viewPager.getAdapter();

        click(openFromSettings(launcher, R.string.language), "English");
        assertEquals("en", Preferences.instance.getString(R.string.pref_key__language_code, ""));
        assertEquals("Language changed", ShadowToast.getTextOfLatestToast());
        // The expected texts line up with the labels in the order they were added; the song view
        // shows Unknown.
        String[] texts = {"Settings", "Wallpaper", "Theme colour", "No songs in the list", "Recent apps", "Unknown"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], labels.get(i).getText().toString());
        }
        assertEquals("SUN", Launcher.widgetRegistry.calendarView.sundayLabel);
        assertEquals("Battery", Launcher.widgetRegistry.batteryView.caption);
        assertEquals(1, refreshed[0]);
        // The language change must also leave the ads preference set to true.
        assertTrue(Preferences.instance.getBoolean(R.string.pref_key__can_show_ads, false));
        assertNotSame(home, launcher.viewPager.getAdapter());
    }
}
