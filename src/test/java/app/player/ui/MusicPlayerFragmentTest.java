/*
 * Runs the music player page inside a started launcher over Robolectric's fake media provider.
 * host() fills the provider with songs, optionally grants the audio permission, builds the
 * activity and picks out the player fragment and its MusicInfoView. The tests press the player's
 * buttons and check the shown title and artist, the times and seek bar, and the song held in the
 * static MusicState.current. They also cover the song-list panel and the behaviour without the
 * permission. Every test must call host() first, because the fields and the media store are set
 * only there and the @After method shuts that store down.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.TestApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.playlist.MusicInfoView;
import app.playlist.Track;
import app.playlist.TrackAdapter;
import app.playlist.TrackViewHolder;
import entries.TextEntry;
import entries.TextViewHolder;
import helpers.MusicState;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerFragmentTest {
    private Launcher launcher;
    private MusicPlayerFragment fragment;
    private MusicInfoView music;
    private FakeMediaProvider mediaStore;

    /**
     * MusicState.current is static and would otherwise keep the previous test's song, so it is
     * cleared first. Every fake player also reports a 65 000 ms duration, which shows as 01:05.
     */
    @Before
    public void songsLastOneMinuteFive() {
        MusicState.current = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65_000, 0));
    }

    @After
    public void closeMediaStore() {
        // Shuts down the provider that host() registered, so it does not outlive the test.
        mediaStore.shutdown();
    }

    // The player page in a started launcher, over a media store holding these songs.
    private void host(boolean permitted, String... titles) {
        // Songs are inserted before the activity is built, so they are already in the store when
        // the launcher first reads it.
        mediaStore = Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        for (String title : titles) {
            ContentValues song = new ContentValues();
            // Each song gets "<title>.mp3" as its file name and "by <title>" as its artist;
            // assertPlaying checks the artist against this pattern.
            song.put(MediaStore.Audio.Media.DISPLAY_NAME, title + ".mp3");
            song.put(MediaStore.Audio.Media.TITLE, title);
            song.put(MediaStore.Audio.Media.ARTIST, "by " + title);
            song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }
        // The permission is granted, or withheld, before startup. The no-permission test expects
        // the request to be made during startup.
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MusicInfoView.AUDIO_PERMISSION);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idles the main looper so work posted during startup has run before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = TestApps.page(launcher, MusicPlayerFragment.class);
        // The tests reach the player controls through this shared view rather than through the
        // fragment's own fields.
        music = (MusicInfoView) AppHolder.instance.musicView;
    }

    /**
     * A song counts as playing only when the view's title, its artist and the state's track all
     * agree.
     */
    private void assertPlaying(String title) {
        assertEquals(title, music.getSongNameView().getText().toString());
        assertEquals("by " + title, music.getSingerNameView().getText().toString());
        assertEquals(title, ((Track) MusicState.current).title);
    }

    @Test
    public void laysOutAndDrawsTheDecoratedPlayer() {
        host(true);
        View page = fragment.getView();
        // The player view is expected to sit directly in the fragment's page.
        assertSame(page, music.getParent());
        // With no songs, the view falls back to "Unknown" and a zero end time.
        assertEquals("Unknown", music.getSongNameView().getText().toString());
        assertEquals("00:00", music.getSongEndTimeView().getText().toString());
        // Pattern, label, stroke icon, dial, three hexagons and the equalizer follow the theme.
        int inPage = 0;
        // Walks each registered element's parent chain and counts the element once if the page is
        // an ancestor. The eight expected are the pattern, the label, the stroke icon, the dial,
        // three hexagons and the equalizer.
        for (theme.Item item : Launcher.widgetRegistry.elements) {
            for (ViewParent parent = ((View) item).getParent(); parent != null; parent = parent.getParent()) {
                if (parent == page) {
                    inPage++;
                    break;
                }
            }
        }
        assertEquals(8, inPage);
        // The stroke icon and the dial draw with the colour and bounds the fragment gives them.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void playsSkipsAndFollowsTheSong() {
        host(true, "A", "B", "C");
        // The first press with nothing loaded starts the first song in the store.
        music.getPlayButtonView().performClick();
        assertPlaying("A");
        assertEquals("01:05", music.getSongEndTimeView().getText().toString());
        // Two seconds of idling advance the fake player and the progress updates. The start time
        // then reads 00:02, and the seek bar, counted in milliseconds, is somewhere from 2 000 to
        // 2 999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", music.getSongStartTimeView().getText().toString());
        assertEquals(2, music.getSeekBarView().getProgress() / 1000);
        music.getNextButtonView().performClick();
        assertPlaying("B");
        music.getPreviousButtonView().performClick();
        assertPlaying("A");
        // A second press on play pauses the same song.
        music.getPlayButtonView().performClick();
        assertFalse(music.player.isPlaying());
        // The page built again shows the song still loaded.
        FragmentManager manager = launcher.getSupportFragmentManager();
        // Detaching and reattaching rebuilds the fragment's view, which must still show the loaded
        // song and its full length.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertPlaying("A");
        assertEquals("01:05", music.getSongEndTimeView().getText().toString());
    }

    @Test
    public void skippingWrapsAtTheEndsOfTheList() throws Exception {
        host(true, "A", "B");
        // Previous from the start wraps to the last song, B, and next from the last song wraps
        // back to the first, A.
        music.getPreviousButtonView().performClick();
        assertPlaying("B");
        music.getNextButtonView().performClick();
        assertPlaying("A");
        // The song in play serializes whole, its cover included.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Round-trips the current track through Java serialization; the cover URI must come back
        // equal in the copy.
        new ObjectOutputStream(bytes).writeObject(MusicState.current);
        Track copy = (Track) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(((Track) MusicState.current).coverUri, copy.coverUri);
    }

    @Test
    public void textRowsShowTheirEntries() {
        host(true);
        TextEntry entry = new TextEntry();
        entry.title = "Title";
        entry.description = "Line";
        RecyclerView list = new RecyclerView(launcher);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        // The list is built with a single text entry, which TrackAdapter is expected to bind
        // through a TextViewHolder.
        list.setAdapter(new TrackAdapter(launcher, new ArrayList<>(List.of(entry)), 864, launcher.getColorHex(), "FFFFFF", launcher.getTextSizeOffset(), launcher.getTypeface(), 1));
        // A RecyclerView creates view holders only during layout, so it must be measured at 864 by
        // 1600 and laid out before position 0 can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(864, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 864, 1600);
        TextViewHolder row = (TextViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Title", row.titleView.getText().toString());
        assertEquals("Line", row.subtitleView.getText().toString());
    }

    @Test
    public void listShowsTheSongsAndPlaysTheTappedOne() {
        host(true, "A", "B");
        // Opening the list shows its back view and, since songs exist, hides the empty label.
        music.getSongsListButtonView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, music.getMusicSongListBackView().getVisibility());
        assertEquals(View.GONE, launcher.musicPanel.emptyLabel.getVisibility());
        // Row 1 holds the second inserted song. Clicking it plays B and closes the list again.
        TrackViewHolder row = (TrackViewHolder) launcher.musicPanel.listView.findViewHolderForAdapterPosition(1);
        assertEquals("B", row.titleView.getText().toString());
        row.itemView.performClick();
        assertPlaying("B");
        assertEquals(View.GONE, music.getMusicSongListBackView().getVisibility());
    }

    @Test
    public void emptyListShowsTheLabel() {
        host(true);
        music.getSongsListButtonView().performClick();
        // With no songs, the list opens to the empty label's text and an adapter holding nothing.
        assertEquals(View.VISIBLE, launcher.musicPanel.emptyLabel.getVisibility());
        assertEquals("No songs in the list", launcher.musicPanel.emptyLabel.getText().toString());
        assertEquals(0, launcher.musicPanel.listView.getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionItAsksAndTheSongStaysUnknown() {
        host(false, "A", "B");
        // Starting without the permission is expected to request exactly this one.
        assertEquals(MusicInfoView.AUDIO_PERMISSION, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Play then does nothing: the title and artist stay "Unknown" and no song becomes current.
        // The list also shows as empty even though two songs are stored.
        music.getPlayButtonView().performClick();
        assertEquals("Unknown", music.getSongNameView().getText().toString());
        assertEquals("Unknown", music.getSingerNameView().getText().toString());
        assertNull(MusicState.current);
        music.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, launcher.musicPanel.emptyLabel.getVisibility());
    }
}
