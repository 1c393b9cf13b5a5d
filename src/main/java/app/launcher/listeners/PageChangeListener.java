package app.launcher.listeners;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.HexFormat;

import pager.PageChangeCallback;

/**
 * Only page selection matters; scroll callbacks are deliberately empty.
 */
public final class PageChangeListener implements PageChangeCallback {
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        HexFormat.onPageChanged();
        launcher.themeLayout.getClass();
    }

    @Override
    public final void onPageScrolled(float offset, int offsetPixels) {
    }
}
