/*
 * Keeps the shared Settings.selectedPage in step with a ViewPager and recolors three icons
 * whenever a page is selected.
 */
package app.player.ui;

import com.lw.striphighstyle.launcher.Launcher;

import app.clock.IconView;

import androidx.viewpager.widget.ViewPager;

import settings.Settings;

public final class SelectionOrderListener implements ViewPager.OnPageChangeListener {
	public final IconView primary;
	public final IconView secondary;
	public final IconView tertiary;


	public SelectionOrderListener(IconView primary, IconView secondary, IconView tertiary) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
	}
	/**
	 * Scroll-state and scroll-offset events are ignored; only completed selections act.
	 */
	@Override
	public final void onPageScrollStateChanged(int i) {}
	@Override
	public final void onPageSelected(int i) {
		// Pages 0, 1 and 2 each record their index and give all three icons the launcher's current
		// color, with only the order of the calls differing; any other index changes nothing.
		if (i == 0) {
			Settings.selectedPage = 0;
			primary.setColor(Launcher.instance.getColorHex());
			secondary.setColor(Launcher.instance.getColorHex());
			tertiary.setColor(Launcher.instance.getColorHex());
		}
		if (i == 1) {
			Settings.selectedPage = 1;
			secondary.setColor(Launcher.instance.getColorHex());
			primary.setColor(Launcher.instance.getColorHex());
			tertiary.setColor(Launcher.instance.getColorHex());
		}
		if (i == 2) {
			Settings.selectedPage = 2;
			tertiary.setColor(Launcher.instance.getColorHex());
			primary.setColor(Launcher.instance.getColorHex());
			secondary.setColor(Launcher.instance.getColorHex());
		}

	}
	@Override
	public final void onPageScrolled(int position, float f, int i) {}
}
