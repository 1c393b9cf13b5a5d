/*
 * Builds a scrolling black page that lists a "system default" row and then one row per app in the
 * launcher's app list. A tapped row writes two preferences for the widget named by the tag
 * (whether a custom app is set, and its package) and then closes the page.
 */
package androidx.fragment.app;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import apps.AppInfo;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;

import widgets.RecentAppsWidget;

/**
 * Builds the page that chooses the app a widget opens; id picks the page.
 */
public final class WidgetAppChooser {
    /**
     * Read by build's switch, where every value falls to the same single branch.
     */
    public final int id;

    public WidgetAppChooser(int id) {
        this.id = id;
    }

    /**
     * id 29: the chooser of the app that a widget opens (tag CALENDER, BATTERY or CLOCK); a tap
     * stores the app, or the system default, and closes the page.
     */
    public final View build(String tag) {
        // Only a default branch exists, so any id builds this chooser.
        switch (id) {
            default: {
                // The clock keys are the fallback: any tag other than CALENDER or BATTERY, CLOCK
                // included, writes the clock preferences.
                int changedKey = R.string.pref_key__is_default_clock_changed;
                int packageKey = R.string.pref_key__default_clock_activity_pkg;
                if (tag.equals("CALENDER")) {
                    changedKey = R.string.pref_key__is_default_calender_changed;
                    packageKey = R.string.pref_key__default_calender_activity_pkg;
                } else if (tag.equals("BATTERY")) {
                    changedKey = R.string.pref_key__is_default_battery_changed;
                    packageKey = R.string.pref_key__default_battery_activity_pkg;
                }
                Launcher launcher = Launcher.instance;
                LinearLayout list = new LinearLayout(launcher);
                list.setOrientation(LinearLayout.VERTICAL);
                // The default row carries an empty package, which the row handler turns into a
                // false changed flag.
                list.addView(chooserRow(launcher.getString(R.string.system_default), "", changedKey, packageKey));
                // Rows follow the order of launcher.appList; one row per entry, duplicates
                // included.
                for (AppInfo app : launcher.appList) {
                    list.addView(chooserRow(app.name, app.packageName, changedKey, packageKey));
                }
                ScrollView page = new ScrollView(launcher);
                page.setBackgroundColor(Color.BLACK);
                page.addView(list);
                return page;
            }
        }
    }

    /**
     * The keys and package are captured by the click lambda, so each row writes its own values
     * when tapped.
     */
    private static View chooserRow(String label, String packageName, int changedKey, int packageKey) {
        return RecentAppsWidget.row(Launcher.instance, label, v -> {
            // The changed flag is true just for a non-empty package: the default row stores false
            // and "", an app row stores true and its package.
            Preferences.instance.putBoolean(changedKey, !packageName.isEmpty());
            Preferences.instance.putString(packageKey, packageName);
            Launcher.instance.closePage();
        });
    }
}
