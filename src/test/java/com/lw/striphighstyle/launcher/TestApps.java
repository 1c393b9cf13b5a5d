/*
 * Provides the steps the tests share on the Robolectric device. Apps are installed into the shadow
 * package manager before a launcher starts, and start builds and idles a launcher and clears the
 * intents it queued. page finds a fragment of the pager, press turns coordinates into a timed
 * down-and-up pair, and nextStarted pops launched intents one at a time.
 */
package com.lw.striphighstyle.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helper: apps on the device, a started launcher and presses on its views. */
public final class TestApps {
    /**
     * Installs a package with the given label and one activity, packageName.Main, matched by
     * ACTION_MAIN with the launcher category, so the app shows up in queries for launchable apps.
     */
    public static void install(String packageName, String label) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(packageManager).installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(packageManager).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    public static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The music page's permission request.
        while (nextStarted() != null) {
        }
        return launcher;
    }

    // A page of the strip pager.
    public static <T> T page(Launcher launcher, Class<T> type) {
        // Returns the first fragment of the given type; if none is found, the test fails with the
        // type's simple name.
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    public static void press(View view, float x, float y, long holdMillis) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold is spent by advancing the main looper, so a hold longer than the view's
        // long-press timeout fires the long press before the up event arrives.
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap window, so presses stay single taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
