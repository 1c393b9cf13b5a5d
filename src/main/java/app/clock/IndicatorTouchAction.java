/*
 * Handles touches and launcher actions for one of two indicator widgets selected by kind: 0 means
 * a BatteryView and any other value a ClockView, and view is cast to that class. handleTouch acts
 * only on a press inside an inner margin. It then opens either a package chosen in Preferences or
 * a system screen by intent action, the latter only if some activity resolves it. bindView opens a
 * WidgetAppChooser page named after the widget. The show callbacks pass a fixed gesture code to
 * Launcher.instance.handleGesture.
 */
package app.clock;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.WidgetAppChooser;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;

import helpers.ActionBase;
import helpers.LauncherActions;

/** Touch handling for the battery widget (kind 0) and the clock widget (any other kind). */
public final class IndicatorTouchAction extends ActionBase {
    /**
     * Must be a BatteryView when kind is 0 and a ClockView otherwise, or the casts in handleTouch
     * and bindView throw ClassCastException.
     */
    public final RelativeLayout view;
    public final int height;
    public final int width;
    /**
     * The constructor's second context; it is used for package lookup and startActivity, while the
     * first one goes to ActionBase.
     */
    public final Context context;

    /**
     * 0 selects battery handling; every other value takes the default branches.
     */
    public final int kind;

    public IndicatorTouchAction(RelativeLayout view, Context context, int width, int height, Context context2, int kind) {
        super(context);
        this.kind = kind;
        this.view = view;
        this.width = width;
        this.height = height;
        this.context = context2;
    }

    @Override
    public final void showAllApps() {
        // Every lifecycle callback below does the same thing for both kinds; only handleTouch and
        // bindView differ.
        switch (kind) {
            case 0:
                // Gesture codes per callback: 5 here, 1 in showHome, 4 in showWidgets, 2 in
                // showSettings and 3 in showRecents.
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public final void handleTouch(MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // The launch fires on press, once per gesture, not on release or move.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    BatteryView batteryView = (BatteryView) view;
                    // The press x goes into the view's touchX field and is read back from there
                    // for the bounds test.
                    batteryView.touchX = motionEvent.getX();
                    float y = motionEvent.getY();
                    batteryView.getClass();
                    float x = batteryView.touchX;
                    // Only touches inside the inner area of the widget count
                    int marginX = width / 12;
                    if (x > marginX && x < width - marginX) {
                        int marginY = height / 12;
                        if (y > marginY && y < height - marginY) {
                            // With the preference set, the stored package name is launched;
                            // otherwise the power usage screen opens only if an activity resolves
                            // it, so on a device without one the tap does nothing.
                            if (Preferences.instance.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                                LauncherActions.launchPackage(Preferences.instance.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                            } else {
                                Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                                // NEW_TASK lets a context that is not an activity start the
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockView clockView = (ClockView) view;
                    clockView.touchX = motionEvent.getX();
                    float y = motionEvent.getY();
                    clockView.getClass();
                    float x2 = clockView.touchX;
                    // The clock margin is 1.5 clock units on all four sides, rounded down: unit 20
                    // gives 30, unit 5 gives 7.
                    int i = (clockView.unit * 3) / 2;
                    if (x2 > i && x2 < width - i && y > i && y < height - i) {
                        if (Preferences.instance.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                            LauncherActions.launchPackage(Preferences.instance.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                        } else {
                            // Same fallback as the battery branch, aimed at the alarms screen.
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void bindView() {
        switch (kind) {
            case 0:
                ((BatteryView) view).getClass();
                // Both kinds build the chooser with the same argument and differ only in the name
                // passed to build.
                LauncherActions.openPage(new WidgetAppChooser(29).build("BATTERY"), "BIND_VIEW");
                break;
            default:
                int i = ClockView.DEFAULT_VALUE;
                ((ClockView) view).getClass();
                LauncherActions.openPage(new WidgetAppChooser(29).build("CLOCK"), "BIND_VIEW");
                break;
        }
    }

    @Override
    public final void showHome() {
        switch (kind) {
            case 0:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public final void showWidgets() {
        switch (kind) {
            case 0:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public final void showSettings() {
        switch (kind) {
            case 0:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public final void showRecents() {
        switch (kind) {
            case 0:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }
}
