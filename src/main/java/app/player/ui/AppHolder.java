package app.player.ui;

import android.view.View;

/**
 * Holds the one shared music view (an app.playlist.MusicInfoView) that the player page lays out.
 */
public final class AppHolder {
    public static AppHolder instance = new AppHolder();

    /**
     * MusicPanel casts this to MusicInfoView, so nothing else may be stored here.
     */
    public View musicView;
}
