/*
 * Holds the music player's child views, the device's song list and one MediaPlayer, and drives
 * playback. Play and next/previous buttons call togglePlay and skip; skip loads the songs when the
 * list is empty and calls play, which swaps in a newly prepared MediaPlayer, stores the track in
 * MusicState.current and calls showTrack. showTrack fills the labels and starts run, a
 * once-a-second loop that moves the seek bar, time label and equalizer while the song plays; user
 * drags on the seek bar go back to the player through onProgressChanged.
 */
package app.playlist;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.striphighstyle.launcher.Launcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import helpers.MusicState;

/**
 * The shared music view: the player's labels, seek bar and buttons (laid out by
 * MusicPlayerFragment), the song list over them, and the playback of the device's songs.
 */
public final class MusicInfoView extends RelativeLayout implements Runnable, SeekBar.OnSeekBarChangeListener {
    // Reading songs needs READ_MEDIA_AUDIO from API 33 on, READ_EXTERNAL_STORAGE before.
    public static final String AUDIO_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Filled by loadTracks in title order; empty until the first skip or after a load without
     * permission.
     */
    public final ArrayList<Track> tracks = new ArrayList<>();
    /**
     * Index into tracks of the current song; skip counts from it.
     */
    public int position;
    /**
     * Null until a song has played; each play releases the old one once the new one is prepared.
     */
    public MediaPlayer player;

    private final View musicBaseView;
    private final TextView songNameView;
    private final TextView singerNameView;
    private final SeekBar seekBarView;
    private final TextView songStartTimeView;
    private final TextView songEndTimeView;
    private final RelativeLayout songsListButtonView;
    private final RelativeLayout albumButtonView;
    private final RelativeLayout playButtonView;
    private final RelativeLayout previousButtonView;
    private final RelativeLayout nextButtonView;
    private final EqualizerView equalizerView;
    private final RelativeLayout musicSongListBackView;

    /**
     * Children are added in this order, so later ones draw above earlier ones and the song list,
     * added last, covers the player.
     */
    public MusicInfoView(Context context, MusicPanel panel) {
        super(context);
        this.musicBaseView = add(new View(context));
        this.songNameView = add(new TextView(context));
        this.singerNameView = add(new TextView(context));
        this.seekBarView = add(new SeekBar(context));
        this.songStartTimeView = add(new TextView(context));
        this.songEndTimeView = add(new TextView(context));
        this.songsListButtonView = add(new RelativeLayout(context));
        this.albumButtonView = add(new RelativeLayout(context));
        this.playButtonView = add(new RelativeLayout(context));
        this.previousButtonView = add(new RelativeLayout(context));
        this.nextButtonView = add(new RelativeLayout(context));
        this.equalizerView = add(new EqualizerView(context, Launcher.instance.getColorHex()));
        // The song list lies over the player, on a backdrop that closes it when tapped.
        this.musicSongListBackView = add(new RelativeLayout(context));
        // An opaque black backdrop, so the player does not show through the open list.
        this.musicSongListBackView.setBackgroundColor(0xFF000000);
        this.musicSongListBackView.setVisibility(GONE);
        // -1 is MATCH_PARENT for both sizes; the panel fills the backdrop less the margins.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(-1, -1);
        // The margin is two launcher size units on each side.
        int margin = 2 * Launcher.instance.unitSize;
        panelParams.setMargins(margin, margin, margin, margin);
        this.musicSongListBackView.addView(panel, panelParams);
        this.seekBarView.setOnSeekBarChangeListener(this);
        this.playButtonView.setOnClickListener(v -> togglePlay());
        this.previousButtonView.setOnClickListener(v -> skip(-1));
        this.nextButtonView.setOnClickListener(v -> skip(1));
        this.songsListButtonView.setOnClickListener(v -> panel.open());
        // A tap on the backdrop outside the panel closes the list.
        this.musicSongListBackView.setOnClickListener(v -> panel.close());
    }

    /**
     * Adds the view as a child and returns it typed as given, so the constructor can store and add
     * in one step.
     */
    private <T extends View> T add(T view) {
        addView(view);
        return view;
    }

    public View getMusicBaseView() {
        return this.musicBaseView;
    }

    public View getMusicSongListBackView() {
        return this.musicSongListBackView;
    }

    public TextView getSongNameView() {
        return this.songNameView;
    }

    public TextView getSingerNameView() {
        return this.singerNameView;
    }

    public SeekBar getSeekBarView() {
        return this.seekBarView;
    }

    public TextView getSongStartTimeView() {
        return this.songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return this.songEndTimeView;
    }

    public RelativeLayout getSongsListButtonView() {
        return this.songsListButtonView;
    }

    public RelativeLayout getAlbumButtonView() {
        return this.albumButtonView;
    }

    public RelativeLayout getPlayButtonView() {
        return this.playButtonView;
    }

    public RelativeLayout getPreviousButtonView() {
        return this.previousButtonView;
    }

    public RelativeLayout getNextButtonView() {
        return this.nextButtonView;
    }

    public EqualizerView getEqualizerView() {
        return this.equalizerView;
    }

    // Reads the device's songs from the media store, by title; none without the audio permission.
    public void loadTracks() {
        // Cleared first, so a missing permission or a failed query leaves the list empty rather
        // than stale.
        this.tracks.clear();
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(getContext(), AUDIO_PERMISSION) != 0) {
            return;
        }
        Uri songs = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The column order of the projection fixes the indices read below (0 id, 1 title, 2
        // artist, 3 track, 4 album id, 5 date added); only rows marked as music, sorted by title.
        Cursor cursor = getContext().getContentResolver().query(songs,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Track track = new Track();
            // The playable path is the content URI of the song's id, not a file path.
            track.path = ContentUris.withAppendedId(songs, cursor.getLong(0)).toString();
            track.title = cursor.getString(1);
            track.artist = cursor.getString(2);
            track.trackNumber = cursor.getInt(3);
            // The cover is the album-art content URI for the album id.
            track.coverUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), cursor.getLong(4)).toString();
            track.timestamp = cursor.getLong(5);
            this.tracks.add(track);
        }
        cursor.close();
    }

    // Plays the song at index; one that cannot be read leaves the player as it was.
    public void play(int index) {
        // The position moves even if the song then fails to open, so the next skip counts from the
        // failed one.
        this.position = index;
        // index must lie within tracks; get throws IndexOutOfBoundsException otherwise.
        Track track = this.tracks.get(index);
        MediaPlayer next = new MediaPlayer();
        try {
            next.setDataSource(getContext(), Uri.parse(track.path));
            // Prepares synchronously before the old player is touched.
            next.prepare();
        } catch (IOException e) {
            // A song that cannot be opened frees only the new player, so the current one keeps
            // playing.
            next.release();
            return;
        }
        if (this.player != null) {
            this.player.release();
        }
        this.player = next;
        // At the end of a song the next one plays.
        next.setOnCompletionListener(mp -> skip(1));
        next.start();
        // showTrack reads the song from MusicState.current, so this is set before it is called.
        MusicState.current = track;
        showTrack();
    }

    public void togglePlay() {
        if (this.player == null) {
            // Nothing loaded yet: the song at the current position plays.
            skip(0);
            return;
        }
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.start();
        }
        // Restarts the update loop after a resume and shows the paused state after a pause.
        showTrack();
    }

    // Plays the song step places from the current one; the list wraps at both ends.
    public void skip(int step) {
        // The songs are loaded lazily, whenever the list is empty.
        if (this.tracks.isEmpty()) {
            loadTracks();
        }
        if (!this.tracks.isEmpty()) {
            // floorMod keeps the index non-negative: position 0, step -1, five songs gives 4.
            play(Math.floorMod(this.position + step, this.tracks.size()));
        }
    }

    // Shows the song in the player, if any: title, artist, times, seek bar and equalizer.
    public void showTrack() {
        if (this.player == null) {
            return;
        }
        // Assumes MusicState.current holds a Track, which play stores before any player exists.
        Track track = (Track) MusicState.current;
        this.songNameView.setText(track.title);
        this.singerNameView.setText(track.artist);
        // The seek bar runs in milliseconds, the same unit as getCurrentPosition.
        this.seekBarView.setMax(this.player.getDuration());
        this.songEndTimeView.setText(formatTime(this.player.getDuration()));
        // Drops any posted update first so two loops never run at once.
        removeCallbacks(this);
        run();
    }

    // Follows the playing song once a second.
    @Override
    public void run() {
        // Needs a non-null player; it is only called or posted once showTrack has found one.
        this.seekBarView.setProgress(this.player.getCurrentPosition());
        this.songStartTimeView.setText(formatTime(this.player.getCurrentPosition()));
        this.equalizerView.setPlaying(this.player.isPlaying());
        // The loop stops by itself while paused; showTrack starts it again.
        if (this.player.isPlaying()) {
            postDelayed(this, 1000);
        }
    }

    public static String formatTime(int millis) {
        // Minutes are not wrapped at 60: 125000 ms gives "02:05", 3725000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; the progress set by run comes with fromUser false and does
        // not seek.
        if (fromUser && this.player != null) {
            this.player.seekTo(progress);
            this.songStartTimeView.setText(formatTime(progress));
        }
    }

    /**
     * Nothing is needed when a drag starts or ends; onProgressChanged does the seeking.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
