package common;

import android.view.View;

import java.util.ArrayList;

import app.clock.BatteryView;
import app.clock.CalendarView;
import app.clock.ClockView;

import theme.Item;

/**
 * The launcher's one view registry: every themed view the pages build, and the widgets the ticker
 * and the language change reach.
 */
public final class WidgetRegistry {
    public ArrayList<Item> elements = new ArrayList<>();
    /**
     * Starts as null, unlike elements.
     */
    public ArrayList<Item> parts;
    public ClockView clockView;
    public CalendarView calendarView;
    public BatteryView batteryView;

    /**
     * Only views that implement Item are kept. A view registered twice is listed twice.
     */
    public final void register(View view) {
        if (view instanceof Item) {
            elements.add((Item) view);
        }
    }
}
