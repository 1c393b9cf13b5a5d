package androidx.activity;

import app.clock.CalendarView;
import app.launcher.listeners.ClockTicker;

import com.lw.striphighstyle.launcher.Launcher;

/**
 * The app's merged runnable under its compiled name; id picks the work on target.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int id;

    public i_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 14: {
                // A clock tick on the UI thread: refresh the widgets whose text rolled over.
                ClockTicker ticker = (ClockTicker) target;
                CalendarView calendarView = Launcher.widgetRegistry.calendarView;
                if (ticker.dayChanged && calendarView != null) {
                    calendarView.updateMonthName();
                    calendarView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }
}
