/*
 * Forwards each page selection to LauncherActions.onPageChanged and ignores scroll progress and
 * scroll-state changes.
 */
package app.launcher.listeners;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.LauncherActions;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The selected position is not passed on.
        LauncherActions.onPageChanged();
        launcher.themeLayout.getClass();
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
