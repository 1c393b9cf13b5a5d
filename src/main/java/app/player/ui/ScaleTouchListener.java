/*
 * On each touch event, replaces the fragment's animation with a 500 ms scale from 1.4 to 1.0 about
 * targetView's center and plays it; returning false leaves the event unconsumed for the view's own
 * handling.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import views.TargetView;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final TargetView targetView;

    public final SongListFragment fragment;

    public ScaleTouchListener(final SongListFragment fragment, final TargetView targetView) {
        this.fragment = fragment;
        this.targetView = targetView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.animation = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fragment.animation.setDuration(500);
        targetView.startAnimation(fragment.animation);
        return false;
    }
}
