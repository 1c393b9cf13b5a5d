/*
 * Turns gestures and taps into launcher actions for several kinds of target, selected by the kind
 * code given at construction. Kind 0 holds a Launcher, kind 1 a LauncherPagerAdapter whose source
 * is the Launcher, kind 2 a CalendarView and kind 3 a WeatherChartView. The callbacks inherited
 * from ActionBase map to handleGesture codes 1 to 5: through the held launcher for kinds 0 and 1,
 * and through Launcher.instance otherwise. handleTouch turns taps on the calendar and weather
 * views into app launches, and bindView opens a widget chooser or zooms the pager.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import androidx.fragment.app.WidgetAppChooser;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.clock.CalendarView;
import app.clock.WeatherChartView;

import common.Preferences;

import helpers.ActionBase;
import helpers.LauncherActions;
import helpers.MusicState;

import model.AppItem;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TouchActionListener extends ActionBase {
    /**
     * Every override branches on this value. target must have the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public TouchActionListener(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void showAllApps() {
        int kind = this.kind;
        Object target = this.target;
        // Every kind passes code 5 here; the branches differ only in which launcher receives it.
        switch (kind) {
            case 0:
                ((Launcher) target).handleGesture(5);
                return;
            case 1:
                ((Launcher) ((LauncherPagerAdapter) target).source).handleGesture(5);
                return;
            case 2:
                // Kinds 2 and 3 hold a view rather than a launcher, so they use the shared
                // instance.
                Launcher.instance.handleGesture(5);
                return;
            default:
                Launcher.instance.handleGesture(5);
                return;
        }
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // Only ACTION_DOWN is handled; moves and releases are ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CalendarView calendarView = (CalendarView) target;
                    // The touch X is stored in the view's touchX field, so it is overwritten on
                    // every press.
                    calendarView.touchX = event.getX();
                    float touchY = event.getY();
                    float touchX = calendarView.touchX;
                    // Only presses strictly inside the size by secondarySize box count. For
                    // example, with size 300 and secondarySize 100, a press at (150, 50) qualifies
                    // and one at (150, 100) does not.
                    if (touchX > 0.0f && touchX < calendarView.size && touchY > 0.0f && touchY < calendarView.secondarySize) {
                        // A calendar app chosen by the user, marked by this preference flag, takes
                        // priority over the built-in list. An empty stored package is still passed
                        // to launchPackage.
                        if (Preferences.instance.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            LauncherActions.launchPackage(Preferences.instance.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                            return;
                        }
                        // LinkedHashMap keeps insertion order, so the packages are tried from top
                        // to bottom; the values are never read.
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("com.google.android.calendar", "Calendar");
                        map.put("com.android.calendar", "Calendar");
                        map.put("com.samsung.android.calendar", "Calendar");
                        map.put("com.bbk.calendar", "Calendar");
                        map.put("com.xiaomi.calendar", "Calendar");
                        try {
                            PackageManager packageManager = Launcher.instance.getPackageManager();
                            // Open the first known calendar app that is installed.
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                String packageName = entry.getKey();
                                try {
                                    // getPackageInfo throws NameNotFoundException for a package
                                    // that is not installed, and the loop moves on to the next
                                    // one.
                                    packageManager.getPackageInfo(packageName, 0);
                                    AppItem item = new AppItem();
                                    item.packageName = packageName;
                                    item.isShortcut = false;
                                    // An AppItem holding only the package name, with isShortcut
                                    // false, is what gets launched.
                                    LauncherActions.launchApp(item, null);
                                    return;
                                } catch (PackageManager.NameNotFoundException notFound) {
                                }
                            }
                            // If none of the packages is installed, the tap does nothing.
                            return;
                        } catch (Exception e) {
                            // Other exceptions from the lookup or the launch are swallowed, so the
                            // tap also does nothing.
                            return;
                        }
                    }
                    return;
                }
                return;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WeatherChartView weatherChartView = (WeatherChartView) target;
                    // Both coordinates are kept on the view, and each region below is tested in
                    // turn; the first match returns.
                    weatherChartView.touchX = event.getX();
                    weatherChartView.touchY = event.getY();
                    float touchX = weatherChartView.touchX;
                    int width = weatherChartView.width;
                    // First region: from two units past the middle to one unit before the right
                    // edge, and from a ninth of the height to 90% of it. For example, width 1000,
                    // unit 20 and height 900 give x in (540, 980) and y in (100, 810).
                    if (touchX > (width / 2) + (weatherChartView.unit * 2) && touchX < width - weatherChartView.unit && weatherChartView.touchY > weatherChartView.height / 9 && weatherChartView.touchY < (weatherChartView.height * 90) / 100) {
                        // The regions overlap; a point inside several of them opens weather once.
                        LauncherActions.openWeather();
                        return;
                    }
                    float leftX = weatherChartView.touchX;
                    // Second region: the left third beyond the first unit, within the 35% to 65%
                    // band of the height.
                    if (leftX > weatherChartView.unit && leftX < weatherChartView.width / 3 && weatherChartView.touchY > (weatherChartView.height * 35) / 100 && weatherChartView.touchY < (weatherChartView.height * 65) / 100) {
                        LauncherActions.openWeather();
                        return;
                    }
                    float bottomX = weatherChartView.touchX;
                    // Third region: a strip between 15% and 25% of the width, across the bottom
                    // 15% of the height.
                    if (bottomX > (weatherChartView.width * 15) / 100 && bottomX < (weatherChartView.width * 25) / 100 && weatherChartView.touchY > (weatherChartView.height * 85) / 100 && weatherChartView.touchY < (weatherChartView.height * 100) / 100) {
                        LauncherActions.openWeather();
                        return;
                    }
                    float iconX = weatherChartView.touchX;
                    int chartWidth = weatherChartView.width;
                    int fifth = chartWidth / 5;
                    int unit = weatherChartView.unit;
                    // Fourth region: a square four units wide around an icon centre. With width
                    // 1200 and unit 20, fifth is 240, half a sixth is 100 and unit / 5 is 4, so
                    // centerX is 344 and x must fall in (304, 384).
                    int centerX = ((chartWidth / 6) / 2) + fifth + (unit / 5);
                    if (iconX > centerX - (unit * 2) && iconX < centerX + unit * 2) {
                        float iconY = weatherChartView.touchY;
                        int height = weatherChartView.height;
                        // centerY lies a thirteenth of the height above the bottom; for example,
                        // height 1300 gives 1200, and y must be within two units of it.
                        int centerY = height - (height / 13);
                        if (iconY > centerY - (unit * 2) && iconY < centerY + unit * 2) {
                            LauncherActions.openWeather();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds 0 and 1 ignore raw touches.
                return;
        }
    }

    @Override
    public final void bindView() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                ((WeatherChartView) target).getClass();
                Launcher launcher = Launcher.instance;
                launcher.getClass();
                // If the pager is already zoomed the call is ignored, so repeated calls do not
                // stack the zoom.
                if (MusicState.pagerZoomed) {
                    return;
                }
                // Scales the pager from 1.0 to 0.8. The flag is set right after the call rather
                // than waiting for the animation to start.
                Launcher.scalePager(Launcher.instance.viewPager, 1.0f, 0.8f, true);
                MusicState.pagerZoomed = true;
                return;
            case 2:
                ((CalendarView) target).getClass();
                // Kind 2 opens the calendar chooser page under the BIND_VIEW tag.
                LauncherActions.openPage(new WidgetAppChooser(29).build("CALENDER"), "BIND_VIEW");
                return;
            // Kinds 0 and 1 ignore this callback.
            default:
                return;
        }
    }

    @Override
    public final void showHome() {
        int kind = this.kind;
        Object target = this.target;
        // Uses code 1, with the same launcher routing as showAllApps.
        switch (kind) {
            case 0:
                ((Launcher) target).handleGesture(1);
                return;
            case 1:
                ((Launcher) ((LauncherPagerAdapter) target).source).handleGesture(1);
                return;
            case 2:
                Launcher.instance.handleGesture(1);
                return;
            default:
                Launcher.instance.handleGesture(1);
                return;
        }
    }

    @Override
    public final void showWidgets() {
        int kind = this.kind;
        Object target = this.target;
        // Uses code 4, with the same launcher routing as showAllApps.
        switch (kind) {
            case 0:
                ((Launcher) target).handleGesture(4);
                return;
            case 1:
                ((Launcher) ((LauncherPagerAdapter) target).source).handleGesture(4);
                return;
            case 2:
                Launcher.instance.handleGesture(4);
                return;
            default:
                Launcher.instance.handleGesture(4);
                return;
        }
    }

    @Override
    public final void showSettings() {
        int kind = this.kind;
        Object target = this.target;
        // Uses code 2, with the same launcher routing as showAllApps.
        switch (kind) {
            case 0:
                ((Launcher) target).handleGesture(2);
                return;
            case 1:
                ((Launcher) ((LauncherPagerAdapter) target).source).handleGesture(2);
                return;
            case 2:
                Launcher.instance.handleGesture(2);
                return;
            default:
                Launcher.instance.handleGesture(2);
                return;
        }
    }

    @Override
    public final void showRecents() {
        int kind = this.kind;
        Object target = this.target;
        // Uses code 3, with the same launcher routing as showAllApps.
        switch (kind) {
            case 0:
                ((Launcher) target).handleGesture(3);
                return;
            case 1:
                ((Launcher) ((LauncherPagerAdapter) target).source).handleGesture(3);
                return;
            case 2:
                Launcher.instance.handleGesture(3);
                return;
            default:
                Launcher.instance.handleGesture(3);
                return;
        }
    }
}
