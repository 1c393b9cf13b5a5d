/*
 * A runnable that re-posts itself about once per second while the launcher's tickerRunning flag is
 * set. Each run compares the current minute, hour and day against static fields on Launcher and
 * polls connectivity states. When something changed, it posts a refresh to the UI thread and
 * passes this ticker to it. The ticker's three change flags are reset at the start of every run.
 */
package app.launcher.listeners;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.LauncherActions;

import java.util.Calendar;

public final class ClockTicker implements Runnable {
    public boolean hourChanged;
    public final Launcher launcher;

    public boolean minuteChanged;
    public boolean dayChanged;

    public ClockTicker(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher launcher = this.launcher;
        // Returning here also skips the re-post, so clearing tickerRunning ends the loop, and
        // restarting it needs a new post.
        if (!launcher.tickerRunning) {
            return;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        this.minuteChanged = false;
        this.dayChanged = false;
        this.hourChanged = false;
        int minute = instance.get(Calendar.MINUTE);
        // The checks are nested, so the hour is only compared on a run where the minute differs,
        // and the day only when the hour differs.
        if (minute != Launcher.lastMinute) {
            Launcher.lastMinute = minute;
            this.minuteChanged = true;
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            if (Launcher.lastHour != hour) {
                Launcher.lastHour = hour;
                this.hourChanged = true;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                if (Launcher.lastDay != day) {
                    Launcher.lastDay = day;
                    this.dayChanged = true;
                }
            }
        }
        // This method only ever increases the count. While it stays at 5 or more, every run polls
        // Wi-Fi, mobile data, Bluetooth and airplane mode and posts a refresh.
        int count = Launcher.tickCount + 1;
        Launcher.tickCount = count;
        if (count >= 5) {
            Launcher.wifiState = LauncherActions.getWifiState();
            Launcher.mobileDataState = LauncherActions.getMobileDataState();
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on devices without Bluetooth, which counts as
            // disabled.
            Launcher.bluetoothEnabled = defaultAdapter != null ? defaultAdapter.isEnabled() : false;
            Launcher.airplaneModeState = LauncherActions.getAirplaneModeState();
        }
        if (this.minuteChanged || this.hourChanged || this.dayChanged || Launcher.tickCount >= 5) {
            Activity activity = Launcher.instance;
            if (activity != null) {
                activity.runOnUiThread(new androidx.activity.ClockRefresh(this, 14));
            }
        }
        // For example, now = 12,345 gives a next run at 12,345 + 655 = 13,000.
        long now = SystemClock.uptimeMillis();
        // Schedule the next run at the start of the next full second.
        Launcher.tickHandler.postAtTime(launcher.clockTicker, now + (1000 - (now % 1000)));
    }
}
