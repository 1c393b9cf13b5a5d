/*
 * Drives the pager zoom animation through the shared MusicState.pagerZoomed flag. A listener built
 * with show true tints the pager and marks it zoomed when the animation starts, then reveals the
 * overlay when it ends. One built with show false clears the tint and the flag when it ends. The
 * flag then decides whether the animation is cleared and the overlay hidden.
 */
package app.launcher.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.MusicState;

public final class AnimationVisibilityListener implements Animation.AnimationListener {
    public final boolean show;

    public AnimationVisibilityListener(boolean show) {
        this.show = show;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        boolean show = this.show;
        // On zoom-in the overlay becomes visible once the animation ends.
        if (show) {
            Launcher.instance.overlayView.setVisibility(View.VISIBLE);
        }
        if (!show) {
            Launcher.instance.viewPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            MusicState.pagerZoomed = false;
        }
        // Runs after the branches above, so a zoom-out always clears the animation and hides the
        // overlay.
        if (!MusicState.pagerZoomed) {
            Launcher.instance.viewPager.clearAnimation();
            Launcher.instance.overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.show) {
            // #33FFFFFF is white at low alpha, and the zoom-out end sets it back to fully
            // transparent.
            Launcher.instance.viewPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            MusicState.pagerZoomed = true;
        }
    }
}
