package app.launcher.listeners;

import android.graphics.Color;
import android.view.animation.Animation;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.MusicState;

/**
 * show true runs the zoom-in path; false runs zoom-out and resets pagerZoomed.
 */
public final class AnimationVisibilityListener implements Animation.AnimationListener {
    public final boolean show;

    public AnimationVisibilityListener(boolean show) {
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        boolean show = this.show;
        // On zoom-in the overlay becomes visible (0) once the animation ends.
        if (show) {
            Launcher launcher = Launcher.instance;
            Launcher.instance.overlayView.setVisibility(0);
        }
        if (!show) {
            Launcher launcher = Launcher.instance;
            Launcher.instance.viewPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            MusicState.pagerZoomed = false;
        }
        // Runs after the branches above, so a zoom-out always clears the animation and hides the
        // overlay (8).
        if (!MusicState.pagerZoomed) {
            Launcher launcher = Launcher.instance;
            Launcher.instance.viewPager.clearAnimation();
            Launcher.instance.overlayView.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.show) {
            Launcher launcher = Launcher.instance;
            // Translucent white tint marks the zoomed state; zoom-out sets it back to fully
            // transparent.
            Launcher.instance.viewPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            MusicState.pagerZoomed = true;
        }
    }
}
