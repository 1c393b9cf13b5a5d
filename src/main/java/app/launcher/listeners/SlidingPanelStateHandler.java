/*
 * Keeps the dock view and the all-apps layout in step with the sliding panel. COLLAPSED shows the
 * dock and hides all apps, and EXPANDED does the reverse. Both branches record panelOffset on the
 * launcher and switch pager paging and panel touch. A state other than these two changes nothing.
 */
package app.launcher.listeners;

import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import helpers.MusicState;

import panel.PanelState;

public final class SlidingPanelStateHandler implements SlidingUpPanelLayout.PanelSlideListener {

    public final Launcher launcher;
    public final RelativeLayout panelView;

    public SlidingPanelStateHandler(Launcher launcher, RelativeLayout relativeLayout) {
        this.launcher = launcher;
        this.panelView = relativeLayout;
    }

    @Override
    public final void onPanelStateChanged(PanelState panelState) {
        if (panelState.equals(PanelState.COLLAPSED)) {
            this.launcher.allAppsLayout.setAlpha(0.0f);
            this.panelView.setAlpha(1.0f);
            this.panelView.setClickable(true);
            // 0 is View.VISIBLE. The expanded branch uses 8, View.GONE, so the hidden dock takes
            // up no space.
            this.panelView.setVisibility(0);
            this.launcher.panelOffset = 0.0f;
            // Paging is switched only when MusicState.current is set. Otherwise the pager's paging
            // flag is left as it was, in both branches.
            if (MusicState.current != null) {
                CustomViewPager customViewPager = Launcher.instance.viewPager;
                if (customViewPager != null) {
                    customViewPager.setPagingEnabled(true);
                }
            }
            SlidingUpPanelLayout slidingPanel = this.launcher.slidingPanel;
            if (slidingPanel != null) {
                slidingPanel.setTouchEnabled(true);
            }
        } else if (panelState.equals(PanelState.EXPANDED)) {
            this.launcher.allAppsLayout.setAlpha(1.0f);
            this.panelView.setVisibility(8);
            this.panelView.setAlpha(0.0f);
            this.panelView.setClickable(false);
            this.launcher.panelOffset = 1.0f;
            if (MusicState.current != null) {
                CustomViewPager customViewPager = Launcher.instance.viewPager;
                if (customViewPager != null) {
                    // Paging is turned off while all apps are shown, so horizontal swipes do not
                    // move the launcher pages.
                    customViewPager.setPagingEnabled(false);
                }
            }
            SlidingUpPanelLayout slidingPanel = this.launcher.slidingPanel;
            if (slidingPanel != null) {
                slidingPanel.setTouchEnabled(false);
            }
        }
    }
}
