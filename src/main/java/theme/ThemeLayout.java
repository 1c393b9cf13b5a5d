package theme;

import android.widget.RelativeLayout;

import app.player.ui.HeaderBuilder;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.LauncherUtils;
import common.Preferences;

/**
 * The launcher's page layout: one page, the dock on page 0 holding the strip home view.
 */
public final class ThemeLayout {
    public int pageCount = 1;
    public String appListType = "THEME_APP_LIST_TYPE_DOCK";
    public int appListPage = 0;
    public int firstReservedPage = -1;
    public int secondReservedPage = -1;

    // The strip screen; its builder is the launcher's desktop, paging with the stored effect.
    public final RelativeLayout createHomeView() {
        // Set before the builder is constructed and built, so it has a context.
        HeaderBuilder.appContext = Launcher.instance;
        // Stored on the launcher before build, so the launcher already holds it while building.
        Launcher.instance.desktop = new HeaderBuilder();
        RelativeLayout home = Launcher.instance.desktop.build();
        // The effect comes from the stored pager animation number, or 9 when none is stored; it is
        // set after build so the pager exists.
        Launcher.instance.desktop.setPageEffect(LauncherUtils.getPageTransformer(Preferences.instance.getInt(R.string.pref_key__pager_animation_number, 9)));
        return home;
    }
}
