package handlers;

import android.view.View;

import app.player.ui.SongListFragment;

import com.lw.striphighstyle.launcher.Launcher;

import helpers.LauncherActions;

import settings.SettingsFactory;
import settings.SettingsPage;

/**
 * The app's shared click listener; id picks the action on target.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    /**
     * target must be the type the id casts to: a SettingsPage for 16, a SongListFragment for 20.
     * Ids 18 and 19 do not read it.
     */
    public ClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 16:
                // A settings page's back arrow.
                ((SettingsPage) target).handleBackPress();
                return;
            case 18:
                // The strip's menu button.
                Launcher.instance.onMenuButtonClicked();
                return;
            case 19:
                // The widgets page's settings icon.
                Launcher.instance.hideOverlays();
                LauncherActions.openPage(new SettingsFactory(1).build(), "SETTING");
                LauncherActions.closeDrawer();
                return;
            case 20:
                // The weather page's reload button: re-read the weather values.
                ((SongListFragment) target).chartView.onDataChanged();
                return;
            // Any other id does nothing.
            default:
                return;
        }
    }
}
