package androidx.activity;

import app.clock.CalendarView;
import app.clock.ClockView;
import app.launcher.listeners.ClockTicker;

import com.lw.striphighstyle.launcher.Launcher;

/**
 * Refreshes the clock widgets on the UI thread; id picks the work on target.
 */
public final class ClockRefresh implements Runnable {
    public final Object target;
    public final int id;

    public ClockRefresh(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        // Any id other than 14 or 22 does nothing.
        switch (id) {
            case 14: {
                // A clock tick on the UI thread: refresh the widgets whose text rolled over.
                ClockTicker ticker = (ClockTicker) target;
                CalendarView calendarView = Launcher.widgetRegistry.calendarView;
                // Each widget is refreshed only when its own flag is set and it is registered. An
                // empty registry slot is skipped.
                if (ticker.dayChanged && calendarView != null) {
                    calendarView.updateMonthName();
                    calendarView.invalidate();
                }
                ClockView clockView = Launcher.widgetRegistry.clockView;
                if (ticker.minuteChanged && clockView != null) {
                    clockView.updateTime();
                    clockView.invalidate();
                }
                return;
            }
            case 22: {
                // The clock's first update after it attached.
                ClockView clockView = (ClockView) target;
                // If the clock is no longer attached when this runs, nothing is done.
                if (clockView.attached) {
                    clockView.updateTime();
                    clockView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }
}
