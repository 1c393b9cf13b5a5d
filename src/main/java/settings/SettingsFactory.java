/*
 * Builds the settings list page on a SettingsPage: the list sits below the title bar, and each of
 * its seven entries opens its page through LauncherActions.openPage under a tag, the three gesture
 * entries sharing ListPages.shortcuts with their own label and key.
 */
package settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.launcher.pageeffect.PageEffectFragment;

import com.lw.striphighstyle.launcher.R;

import helpers.LauncherActions;

import launcher.list.ListPages;

import widgets.RecentAppsWidget;

/**
 * Builds the settings pages; id 1 is the settings list, each entry opening its own page.
 */
public final class SettingsFactory {
    public final int id;

    public SettingsFactory(int id) {
        this.id = id;
    }

    public final View build() {
        SettingsPage page = new SettingsPage();
        // initLayout must run first: it creates the title view that setTitle writes to and the
        // launcher and offset read below.
        page.initLayout();
        page.setTitle(page.launcher.getString(R.string.settings));
        LinearLayout list = new LinearLayout(page.launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        // Shifting by topOffset puts the list just under the back arrow and title, which take up
        // that height.
        list.setY(page.topOffset);
        page.rootView.addView(list, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        entry(list, R.string.pager_animation, () -> LauncherActions.openPage(new PageEffectFragment().buildView(), "PAGER_ANIMATION"));
        entry(list, R.string.double_tap, () -> LauncherActions.openPage(ListPages.shortcuts(R.string.double_tap, "DOUBLE_TAP"), "SHORTCUTS"));
        entry(list, R.string.swipe_down, () -> LauncherActions.openPage(ListPages.shortcuts(R.string.swipe_down, "SWIPE_DOWN"), "SHORTCUTS"));
        entry(list, R.string.swipe_up, () -> LauncherActions.openPage(ListPages.shortcuts(R.string.swipe_up, "SWIPE_UP"), "SHORTCUTS"));
        entry(list, R.string.hidden_apps, () -> LauncherActions.openPage(ListPages.hiddenApps(), "HIDDEN_APPS"));
        entry(list, R.string.search, () -> LauncherActions.openPage(ListPages.search(), "SEARCH"));
        entry(list, R.string.language, () -> LauncherActions.openPage(ListPages.languages(), "LANGUAGE"));
        return page.rootView;
    }

    // One line of the list; a tap runs open.
    private static void entry(LinearLayout list, int label, Runnable open) {
        // The listener ignores the tapped view and runs open, so each tap builds its page anew.
        list.addView(RecentAppsWidget.row(list.getContext(), list.getContext().getString(label), v -> open.run()));
    }
}
