/*
 * Exercises the weather chart on the song-list page of a started launcher. Stored temperature and
 * city preferences must appear as formatted chart texts, and the reload control must re-read them
 * in the chosen unit. A touch on the badge row must start the fragment's animation. Presses on the
 * chart's zones must start a weather app once each, while a long press zooms the pager. The helper
 * open finds the page, lets the main looper run and draws one frame, so each test starts from a
 * chart that has been laid out and painted.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.clock.WeatherChartView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.Preferences;

import data.WeatherText;

import helpers.MusicState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SongListFragmentTest {

    /**
     * Idles 400 ms of main-looper time, then renders the chart once into a bitmap of its own size;
     * the tests afterwards read chart fields such as width, height and the icon bounds.
     */
    private static SongListFragment open(Launcher launcher) {
        SongListFragment fragment = TestApps.page(launcher, SongListFragment.class);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        WeatherChartView chart = fragment.chartView;
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        return fragment;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageShowsTheStoredWeatherAndReloadsIt() {
        Launcher launcher = TestApps.start();
        Preferences prefs = Preferences.instance;
        // Values are stored in Celsius; the city and the third-day maximum of 30 are read back
        // below through cityName and rowRange3.
        prefs.preferences.edit().putInt("pref_key__temp_current", 21).putInt("pref_key__temp_min", 12)
                .putInt("pref_key__temp_max", 25).putInt("pref_key__day3_max", 30).putString("pref_key__city", "Lyon").apply();
        SongListFragment fragment = open(launcher);
        WeatherChartView chart = fragment.chartView;
        assertEquals("21°C", chart.currentText);
        assertEquals("Min 12°C", chart.minText);
        assertEquals("Max 25°C", chart.maxText);
        // The average of 12 and 25.
        assertEquals("Avg 18°C", chart.avgText);
        assertEquals("5 - 30°C", chart.rowRange3);
        assertEquals("Lyon", chart.cityName);
        assertEquals(WeatherText.getDayLabel(1), chart.rowLabel1);
        // Both circles show the icon.
        Bitmap frame = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(frame));
        Rect top = chart.topIcon.getBounds();
        Rect bottom = chart.bottomIcon.getBounds();
        // Samples a pixel a quarter of the way in from each icon's left edge at its vertical
        // centre; alpha must match exactly, while red may differ by up to 8.
        int icon = frame.getPixel(bottom.left + bottom.width() / 4, bottom.centerY());
        int shown = frame.getPixel(top.left + top.width() / 4, top.centerY());
        assertEquals(Color.alpha(icon), Color.alpha(shown));
        assertEquals(Color.red(icon), Color.red(shown), 8);

        // Any other unit converts the stored Celsius values.
        prefs.putString(R.string.pref_key__temp_unit, "F");
        prefs.putInt(R.string.pref_key__temp_current, -40);
        // Child 2 of the chart is the reload control, and its click must re-read the preferences
        // just written.
        ViewGroup reload = (ViewGroup) chart.getChildAt(2);
        reload.performClick();
        // -40 is the same in both scales, so this line checks the new value and suffix without
        // depending on the conversion; the others follow C × 9/5 + 32 rounded: 12 gives 53.6 → 54,
        // the average 18 gives 64.4 → 64, and 5 and 30 give 41 and 86.
        assertEquals("-40°F", chart.currentText);
        assertEquals("Min 54°F", chart.minText);
        assertEquals("Avg 64°F", chart.avgText);
        assertEquals("41 - 86°F", chart.rowRange3);
        assertEquals(212, WeatherText.convertTemperature(100));

        // The badge shrinks in on touch.
        ViewGroup badgeRow = (ViewGroup) chart.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (10, 10) on the badge row is enough; the fragment's animation must
        // be the very object attached to the row's first child.
        badgeRow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertNotNull(fragment.animation);
        assertSame(fragment.animation, badgeRow.getChildAt(0).getAnimation());
    }

    @Test
    public void hotZonesOpenTheWeatherAppOnceAndLongPressZooms() {
        Launcher launcher = TestApps.start();
        // Registers a weather activity under ACTION_MAIN with the weather and default categories,
        // which the zone presses below must resolve to.
        ComponentName weather = new ComponentName("org.example.weather", "org.example.weather.Main");
        shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(weather);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_WEATHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(weather, filter);
        WeatherChartView chart = open(launcher).chartView;
        int w = chart.width;
        int h = chart.height;

        // Outside every zone.
        TestApps.press(chart, w / 2f, h / 20f, 10);
        assertNull(TestApps.nextStarted());
        // The right-hand region, the left region and the bottom band.
        float[][] zones = {{w * 3 / 4f, h / 2f}, {w / 6f, h / 2f}, {w / 5f, h * 0.9f}};
        for (float[] zone : zones) {
            TestApps.press(chart, zone[0], zone[1], 10);
            // Each zone press must start exactly one intent resolving to the weather activity; the
            // null from the second nextStarted shows there was no duplicate launch.
            assertEquals(weather, TestApps.nextStarted().resolveActivity(launcher.getPackageManager()));
            assertNull(TestApps.nextStarted());
        }

        // Holding 800 ms at the point outside the zones, then idling another 400 ms, must zoom the
        // pager and show the launcher's overlay.
        TestApps.press(chart, w / 2f, h / 20f, 800);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(MusicState.pagerZoomed);
        assertEquals(View.VISIBLE, launcher.overlayView.getVisibility());
    }
}
