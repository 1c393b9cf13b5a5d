package app.playlist;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.player.ui.AppHolder;
import common.LauncherUtils;
import common.ViewUtils;

/**
 * The song list: the device's songs, or a label when there are none. The playlist button opens it
 * over the player; a tap on the backdrop around it or on a song closes it.
 */
public final class MusicPanel extends RelativeLayout {
    public final Context context;
    public final TextView emptyLabel;
    public final RecyclerView listView;

    public MusicPanel(Context context) {
        super(context);
        this.context = context;
        Launcher launcher = Launcher.instance;
        // Taps between the rows stay here instead of closing the list.
        setClickable(true);
        // The background is the theme colour with a 40 alpha prefix.
        ViewUtils.styleBackground(this, "40" + launcher.getColorHex(), "00000000", 0, 20);
        this.listView = new RecyclerView(context);
        this.listView.setLayoutManager(new LinearLayoutManager(context));
        addView(this.listView, new RelativeLayout.LayoutParams(-1, -1));
        this.emptyLabel = new TextView(context);
        this.emptyLabel.setText(R.string.no_song_in_the_list);
        LauncherUtils.applyTextStyle(this.emptyLabel, 14, launcher.getTextSizeOffset(), "FFFFFF", launcher.getTypeface(), 0);
        // -2 is WRAP_CONTENT; the label sits centred over the list.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        labelParams.addRule(CENTER_IN_PARENT);
        addView(this.emptyLabel, labelParams);
    }

    public void open() {
        // AppHolder must hold the MusicInfoView, or this cast throws.
        MusicInfoView musicView = (MusicInfoView) AppHolder.instance.musicView;
        // Songs are read again on every open, so added or removed songs show.
        musicView.loadTracks();
        Launcher launcher = Launcher.instance;
        // The adapter is built over the same list that loadTracks refills in place. Rows are 4/5
        // of the screen width; for example, 1080 gives 864.
        this.listView.setAdapter(new TrackAdapter(this.context, musicView.tracks, launcher.screenWidth * 4 / 5, launcher.getColorHex(), "FFFFFF", launcher.getTextSizeOffset(), launcher.getTypeface(), 0));
        // The label shows only when no songs were found.
        this.emptyLabel.setVisibility(musicView.tracks.isEmpty() ? VISIBLE : GONE);
        // Showing the backdrop also shows the panel inside it.
        musicView.getMusicSongListBackView().setVisibility(VISIBLE);
    }

    /**
     * Hiding the backdrop also hides the panel inside it.
     */
    public void close() {
        ((MusicInfoView) AppHolder.instance.musicView).getMusicSongListBackView().setVisibility(GONE);
    }
}
