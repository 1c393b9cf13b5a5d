/*
 * Subclasses supply the seven actions, and the detector built in the constructor picks which one
 * each gesture reaches. onTouch consumes every event so the view keeps getting the rest of the
 * gesture.
 */
package helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches into the launcher's gestures: every raw event goes to handleTouch, then a
 * GestureDetector maps double tap, long press and flings to the callbacks.
 */
public abstract class ActionBase implements View.OnTouchListener {
    public final GestureDetector detector;

    public ActionBase(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Returning true on down lets the detector go on to report taps, long presses and
                // flings for this gesture.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                showHome();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                bindView();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The start event may be null when the detector never saw the down, leaving no
                // distance to measure.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger displacement picks the axis: dx 120, dy -40 is horizontal and
                // rightward, giving showSettings; dx 10, dy -90 is vertical and upward, giving
                // showAllApps.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        showSettings();
                    } else {
                        showWidgets();
                    }
                } else if (dy > 0) {
                    showRecents();
                } else {
                    showAllApps();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        handleTouch(event);
        detector.onTouchEvent(event);
        return true;
    }

    public abstract void showHome();

    public abstract void showSettings();

    public abstract void showRecents();

    public abstract void showWidgets();

    public abstract void showAllApps();

    public abstract void bindView();

    public abstract void handleTouch(MotionEvent event);
}
