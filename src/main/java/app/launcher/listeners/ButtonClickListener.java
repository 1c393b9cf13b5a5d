/*
 * Routes a click to one launcher action, picked by the action code fixed at construction, so one
 * class can serve several buttons.
 */
package app.launcher.listeners;

import android.view.View;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.LauncherActions;

import screens.ScreenFactory;

import settings.SettingsFactory;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Launcher launcher;

    public ButtonClickListener(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Launcher launcher = this.launcher;
        // Codes 1 and 2 hide the overlays, open the settings or wallpaper page, then close the
        // drawer. Any code other than 0, 1 or 2 goes to the extra-button handler.
        switch (action) {
            case 0: {
                launcher.onMenuButtonClicked();
                return;
            }
            case 1:
                launcher.hideOverlays();
                LauncherActions.openPage(new SettingsFactory(1).build(), "SETTING");
                LauncherActions.closeDrawer();
                return;
            case 2:
                launcher.hideOverlays();
                LauncherActions.openPage(new ScreenFactory(2).build(), "WALLPAPER");
                LauncherActions.closeDrawer();
                return;
            default:
                LauncherActions.onExtraButtonClicked();
                return;
        }
    }
}
