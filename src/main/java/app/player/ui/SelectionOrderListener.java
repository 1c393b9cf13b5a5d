package app.player.ui;

import com.lw.striphighstyle.launcher.Launcher;

import app.clock.IconView;

import pager.PageChangeListener;

import settings.Settings;

/**
 * Records the selected pager page in Settings.selectedPage and recolours the three icons.
 */
public final class SelectionOrderListener implements PageChangeListener {
	public final IconView primary;
	public final IconView secondary;
	public final IconView tertiary;


	public SelectionOrderListener(IconView primary, IconView secondary, IconView tertiary) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}
	@Override
	public final void onStateChanged(int i) {}
	@Override
	public final void onPageSelected(int i) {
		// All three branches give every icon the same colour and differ only in call order. Page
		// numbers outside 0 to 2 change neither the colours nor selectedPage.
		if (i == 0) {
			Settings.selectedPage = 0;
			primary.setColor(Launcher.instance.getIconColor());
			secondary.setColor(Launcher.instance.getIconColor());
			tertiary.setColor(Launcher.instance.getIconColor());
		}
		if (i == 1) {
			Settings.selectedPage = 1;
			secondary.setColor(Launcher.instance.getIconColor());
			primary.setColor(Launcher.instance.getIconColor());
			tertiary.setColor(Launcher.instance.getIconColor());
		}
		if (i == 2) {
			Settings.selectedPage = 2;
			tertiary.setColor(Launcher.instance.getIconColor());
			primary.setColor(Launcher.instance.getIconColor());
			secondary.setColor(Launcher.instance.getIconColor());
		}

	}
	@Override
	public final void onScrolled(float f, int i) {}
}
