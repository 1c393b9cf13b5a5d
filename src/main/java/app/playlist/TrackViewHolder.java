package app.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.Launcher;

import app.player.ui.AppHolder;

/**
 * A row of the song list; a tap plays its song and closes the list.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView coverView;
    public TextView titleView;
    public TextView artistView;
    public TextView trackNumberView;

    public TrackViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row's adapter position is taken as the song's index in the music view's list. The list
     * closes only after play has been started.
     */
    @Override
    public void onClick(View view) {
        ((MusicInfoView) AppHolder.instance.musicView).play(getAdapterPosition());
        Launcher.instance.musicPanel.close();
    }
}
