/*
 * Drives the widget page of a started launcher. The battery gauge, clock, calendar and dock are
 * checked for what they show and for which app or system screen a tap starts. Taps go through
 * TestApps.press, and launches are read back one at a time through started. A long press opens a
 * chooser page tagged BIND_VIEW, and choose picks a row there; the stored choice then decides what
 * the next tap opens. Widgets are reached through the static Launcher.widgetRegistry, and the
 * month-grid test draws the calendar into a recording canvas to check each text's position and
 * paint.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.clock.BatteryView;
import app.clock.CalendarView;
import app.clock.ClockView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetPageFragmentTest {

    private static Launcher open() {
        return TestApps.start();
    }

    /**
     * Reports the next started activity as its package when the intent names a component,
     * otherwise as its action, and null when nothing was started, so explicit app launches and
     * implicit system intents can both be compared to plain strings.
     */
    private static String started() {
        Intent intent = TestApps.nextStarted();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getAction();
    }

    // A long press opens the chooser; picks the row labelled label.
    private static void choose(Launcher launcher, View widget, float x, float y, String label) {
        // Holding for 1000 ms makes this a long press.
        TestApps.press(widget, x, y, 1000);
        while (TestApps.nextStarted() != null) {
            // the press itself opened the widget's app first
        }
        // The chooser must be the topmost open page; its first child holds one TextView row per
        // choice.
        assertEquals("BIND_VIEW", launcher.openPageTags.get(launcher.openPageTags.size() - 1));
        ViewGroup rows = (ViewGroup) ((ViewGroup) launcher.openPages.get(launcher.openPages.size() - 1)).getChildAt(0);
        // Every row whose text equals label is clicked, not just the first; afterwards the chooser
        // must have closed, leaving no open pages.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(label)) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(launcher.openPages.isEmpty());
    }

    @Test
    public void pageShowsTheBatteryAndTheTimeAndUpdatesTheClock() {
        Launcher launcher = open();
        BatteryView battery = Launcher.widgetRegistry.batteryView;
        // No level from the device: half full.
        assertEquals(50, battery.percent);
        assertEquals("Discharging", battery.label);

        BatteryManager manager = (BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE);
        // The capacity property supplies the level 77, and the sticky ACTION_BATTERY_CHANGED
        // carries the charging status that is read back as the label.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 77);
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ClockView clock = Launcher.widgetRegistry.clockView;
        // The expected time follows the device's 12- or 24-hour setting; clearing timeText first
        // means the assertion below passes only if an update wrote it again.
        String pattern = DateFormat.is24HourFormat(launcher) ? "HH:mm" : "hh:mm aa";
        clock.timeText = "";
        // The widgets' first updates, 350 ms after they attached.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(77, battery.percent);
        assertEquals("Charging", battery.label);
        assertEquals("Battery", battery.caption);
        assertEquals(DateFormat.format(pattern, System.currentTimeMillis()).toString(), clock.timeText);
        // The ticker refreshes the clock when the minute rolls over.
        clock.timeText = "";
        // Resetting lastMinute to -1 makes the next tick see a changed minute, so one second of
        // looper time must rewrite the cleared text.
        Launcher.lastMinute = -1;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(DateFormat.format(pattern, System.currentTimeMillis()).toString(), clock.timeText);
    }

    @Test
    public void dockItemsLaunchTheirAppsAndTheIconOpensSettings() {
        // Six apps are installed, but the dock must hold five children; the item at index 3 shows
        // an icon and launches the fourth entry of launcher.appList.
        for (int i = 0; i < 6; i++) {
            TestApps.install("org.example.app" + i, "App " + i);
        }
        Launcher launcher = open();
        ViewGroup page = (ViewGroup) TestApps.page(launcher, WidgetPageFragment.class).getView();
        ViewGroup dock = (ViewGroup) page.getChildAt(4);
        assertEquals(5, dock.getChildCount());
        assertNotNull(((ImageView) ((ViewGroup) dock.getChildAt(3)).getChildAt(0)).getDrawable());
        dock.getChildAt(3).performClick();
        assertEquals(launcher.appList.get(3).packageName, started());

        // Child 3 of the page is the icon that opens the settings page as the first open page.
        page.getChildAt(3).performClick();
        assertEquals("SETTING", launcher.openPageTags.get(0));
    }

    @Test
    public void calendarTapOpensTheChosenOrTheFirstKnownCalendar() {
        // Two calendar packages and a non-calendar app are installed; with no choice stored, a tap
        // must start com.android.calendar.
        TestApps.install("com.xiaomi.calendar", "Mi Calendar");
        TestApps.install("com.android.calendar", "Calendar");
        TestApps.install("org.example.notes", "Notes");
        Launcher launcher = open();
        CalendarView calendar = Launcher.widgetRegistry.calendarView;
        TestApps.press(calendar, 50, 50, 0);
        assertEquals("com.android.calendar", started());

        // Picking Notes in the chooser stores its package under the default-calendar key, and the
        // next tap then opens it.
        choose(launcher, calendar, 50, 50, "Notes");
        assertEquals("org.example.notes", Preferences.instance.getString(R.string.pref_key__default_calender_activity_pkg, ""));
        TestApps.press(calendar, 50, 50, 0);
        assertEquals("org.example.notes", started());

        // Choosing System default brings back the calendar that was started before any choice.
        choose(launcher, calendar, 50, 50, "System default");
        TestApps.press(calendar, 50, 50, 0);
        assertEquals("com.android.calendar", started());
    }

    /**
     * Registers a resolve result for a bare intent with this action, so a tap on the widget has a
     * system screen to start.
     */
    private static void resolves(Launcher launcher, String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.Screen";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    // The system screen when it exists, else nothing; the chosen app once one is chosen.
    private static void checkIndicator(Launcher launcher, View widget, float x, float y, String action, int changedKey) {
        // With no resolver the tap starts nothing; once resolves has run, the tap must start the
        // action itself, which started reports as the action string because the intent has no
        // component.
        TestApps.press(widget, x, y, 0);
        assertNull(started());
        resolves(launcher, action);
        TestApps.press(widget, x, y, 0);
        assertEquals(action, started());
        // After Notes is chosen, the widget's changed flag must be true and taps start Notes
        // instead of the system screen.
        choose(launcher, widget, x, y, "Notes");
        assertTrue(Preferences.instance.getBoolean(changedKey, false));
        TestApps.press(widget, x, y, 0);
        assertEquals("org.example.notes", started());
    }

    @Test
    public void batteryAndClockTapsOpenTheSystemScreenOrTheChosenApp() {
        TestApps.install("org.example.notes", "Notes");
        Launcher launcher = open();
        BatteryView battery = Launcher.widgetRegistry.batteryView;
        checkIndicator(launcher, battery, battery.width / 2f, battery.height / 2f,
                Intent.ACTION_POWER_USAGE_SUMMARY, R.string.pref_key__is_default_battery_changed);
        // The border of the gauge is not a target.
        TestApps.press(battery, battery.width / 24f, battery.height / 2f, 0);
        assertNull(started());

        ClockView clock = Launcher.widgetRegistry.clockView;
        // The clock repeats the same steps with the alarm-list action and its own changed flag.
        checkIndicator(launcher, clock, clock.width / 2f, clock.height / 2f,
                "android.intent.action.SHOW_ALARMS", R.string.pref_key__is_default_clock_changed);
    }

    @Test
    public void calendarLaysTheMonthUnderItsWeekdaysAndMarksToday() {
        // A 540 × 540 calendar is built directly, with its colour given as a hex string without a
        // leading hash.
        CalendarView view = new CalendarView(540, 540, TestApps.start(), "00E5FF", Typeface.DEFAULT);
        List<Object[]> texts = new ArrayList<>();
        // The canvas subclass records the trimmed text, position and paint of every drawText call
        // instead of drawing, so the order of calls can be checked.
        view.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(new Object[]{text.trim(), x, y, paint});
            }
        });
        Calendar c = Calendar.getInstance();
        // Call 0 is the month name in upper case, calls 1 to 7 are the weekdays from SUN to SAT,
        // and then come 42 day cells: six rows of seven.
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(c.getTime()).toUpperCase(), texts.get(0)[0]);
        assertEquals("SUN", texts.get(1)[0]);
        assertEquals("SAT", texts.get(7)[0]);
        int today = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // blanks counts the cells before the first of the month; if the 1st is a Tuesday,
        // DAY_OF_WEEK is 3, blanks is 2 and cell 2 shows 1, while cells outside 1 to days show
        // empty text.
        int blanks = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(8 + 42, texts.size());
        for (int i = 0; i < 42; i++) {
            Object[] cell = texts.get(8 + i);
            int day = i - blanks + 1;
            boolean isToday = day == today;
            assertEquals(day >= 1 && day <= days ? String.valueOf(day) : "", cell[0]);
            // Today's cell uses highlightPaint and is shifted left by half of highlightSize and
            // down by a third of it; other cells sit on the column and row grid below headerY,
            // with a tolerance of 1 pixel.
            float shift = isToday ? view.highlightSize : 0;
            assertEquals(view.leftMargin + view.columnWidth * (i % 7) - shift / 2, (float) cell[1], 1);
            assertEquals(view.headerY + view.rowHeight * (i / 7 + 1) + shift / 3, (float) cell[2], 1);
            assertSame(isToday ? view.highlightPaint : view.textPaint, cell[3]);
        }
    }
}
