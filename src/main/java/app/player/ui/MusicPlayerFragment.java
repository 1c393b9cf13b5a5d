/*
 * Builds the player page in code: a transparent root RelativeLayout four fifths of the screen wide
 * holding a pattern header with a label, a stroke icon, a dial and the shared MusicInfoView. Sizes
 * and positions all come from screenWidth, screenHeight and unitSize read from Launcher.instance,
 * and each custom-drawn view is registered with Launcher.widgetRegistry. The MusicInfoView is one
 * instance taken from AppHolder, so onCreateView detaches it from any earlier parent, empties its
 * button containers, rebuilds their children and resizes its labels, seek bar and equalizer, then
 * calls showTrack to refill the labels. onCreate asks for the audio permission first when it is
 * not yet granted.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.clock.DialView;
import app.clock.LabelView;
import app.clock.PatternView;
import app.clock.StrokeIconView;
import app.colorpicker.ArcUtil;
import app.colorpicker.LayoutUtil;
import common.LauncherUtils;
import app.playlist.EqualizerView;
import app.playlist.MusicInfoView;
import app.visualizer.PolygonView;

public class MusicPlayerFragment extends Fragment {

    public String colorHex;
    public Context context;
    public RelativeLayout rootLayout;
    /**
     * Four fifths of screenWidth, set in onCreateView; e.g. 1080 gives 864.
     */
    public int panelWidth;
    public int screenWidth;
    public int screenHeight;
    /**
     * Base spacing unit from the launcher; most paddings and offsets are multiples or fractions of
     * it.
     */
    public int unitSize;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The songs come from the media store, which needs the audio permission.
        if (ContextCompat.checkSelfPermission(requireContext(), MusicInfoView.AUDIO_PERMISSION) != 0) {
            // checkSelfPermission returns 0 for granted, so the request, with code 0, is made only
            // when the permission is missing.
            requestPermissions(new String[]{MusicInfoView.AUDIO_PERMISSION}, 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Context, screen sizes and color are read again on every view creation, so a changed
        // launcher theme or size is picked up.
        this.context = getContext();
        this.screenWidth = Launcher.instance.screenWidth;
        this.unitSize = Launcher.instance.unitSize;
        this.colorHex = Launcher.instance.getColorHex();
        this.screenHeight = Launcher.instance.screenHeight;
        Launcher.instance.getTypeface();
        // E.g. screenWidth 1080: 1080 - 216 = 864.
        this.panelWidth = this.screenWidth - this.screenWidth / 5;
        this.rootLayout = new RelativeLayout(this.context);
        // -1 is MATCH_PARENT; the view keeps this same params object, so the centering rule added
        // below still applies.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.panelWidth, -1);
        this.rootLayout.setLayoutParams(layoutParams);
        // Rule 13 is CENTER_IN_PARENT; 0 as a color below is fully transparent.
        layoutParams.addRule(13);
        this.rootLayout.setBackgroundColor(0);
        RelativeLayout patternContainer = new RelativeLayout(this.context);
        int patternHeight = (this.screenHeight / 10);
        // E.g. screenHeight 1920, panelWidth 864, unitSize 20: header is 288 + 60 = 348 wide and
        // 192 tall.
        int patternWidth = this.panelWidth / 3 + 3 * this.unitSize;
        LayoutUtil.applySize(patternWidth, patternHeight, patternContainer);
        float offset = this.unitSize;
        // Header sits one unit in from the top-left corner.
        patternContainer.setY(offset);
        patternContainer.setX(offset);
        patternContainer.setBackgroundColor(0);
        String patternColor = Launcher.instance.getColorHex();
        Typeface patternTypeface = Launcher.instance.getTypeface();
        PatternView patternView = new PatternView(patternWidth, patternHeight, this.context, patternTypeface, patternColor);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(patternWidth, patternHeight);
        layoutParams2.addRule(13);
        patternView.setLayoutParams(layoutParams2);
        patternView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(patternView);
        patternContainer.addView(patternView);
        // Label is two units narrower than the pattern and centered inside it, so it keeps a
        // one-unit margin on each side; e.g. 348 - 40 = 308.
        LabelView labelView = new LabelView(patternWidth - 2 * Launcher.instance.unitSize, patternHeight, 0, this.context, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(patternWidth - 2 * Launcher.instance.unitSize, patternHeight);
        labelView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(13);
        labelView.setBackgroundColor(0);
        patternView.addView(labelView);
        Launcher.widgetRegistry.register(labelView);
        this.rootLayout.addView(patternContainer);
        // Three quarters of the panel; subtracting it from panelWidth + unitSize leaves X =
        // panelWidth / 4 + unitSize, e.g. 216 + 20 = 236.
        int iconOffset = (this.panelWidth / 2) + (this.panelWidth / 4);
        // E.g. 1920 / 7 = 274, plus 10, plus 864 / 5 / 2 = 86, gives 370.
        int iconY = (this.screenHeight / 7) + (this.unitSize / 2) + ((this.panelWidth / 5) / 2);
        int iconBoxSize = this.panelWidth / 2;
        RelativeLayout iconContainer = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(iconBoxSize, iconBoxSize);
        iconContainer.setLayoutParams(layoutParams7);
        iconContainer.setY(iconY);
        iconContainer.setX((this.panelWidth + this.unitSize) - iconOffset);
        iconContainer.setBackgroundColor(0);
        StrokeIconView strokeIconView = new StrokeIconView(this.context);
        strokeIconView.attached = false;
        // Icon is a quarter unit smaller than its half-panel box; e.g. 432 - 5 = 427, stroke 427 /
        // 40 = 10.
        int iconSize = iconBoxSize - this.unitSize / 4;
        // With a zero size the drawing fields are left unset.
        if (iconSize != 0) {
            strokeIconView.width = iconSize;
            strokeIconView.unit = iconSize;
            strokeIconView.stroke = iconSize / 40;
            strokeIconView.label = this.colorHex;
            strokeIconView.paint = new Paint(1);
            strokeIconView.path = new Path();
        }
        // Same size as iconSize, recomputed.
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(iconBoxSize - this.unitSize / 4, iconBoxSize - this.unitSize / 4);
        layoutParams8.addRule(13);
        strokeIconView.setLayoutParams(layoutParams8);
        strokeIconView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(strokeIconView);
        iconContainer.addView(strokeIconView);
        this.rootLayout.addView(iconContainer);
        DialView dialView = new DialView(this.context);
        dialView.attached = false;
        dialView.label = this.colorHex;
        dialView.paint = new Paint(1);
        dialView.path = new Path();
        dialView.arcBounds = new RectF();
        // Dashes one pixel long with ten-pixel gaps, starting two pixels into the pattern.
        float[] dashIntervals = new float[]{1.0f, 10.0f};
        dialView.dashEffect = new DashPathEffect(dashIntervals, 2.0f);
        // Dial spans the panel width and half the screen height from the root's top-left corner.
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(this.panelWidth, this.screenHeight / 2);
        dialView.setLayoutParams(layoutParams9);
        dialView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(dialView);
        this.rootLayout.addView(dialView);
        // Shared instance; its child views are reconfigured below rather than created.
        MusicInfoView musicInfoView = (MusicInfoView) AppHolder.instance.musicView;
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(this.panelWidth, -1);
        layoutParams10.addRule(13);
        musicInfoView.setLayoutParams(layoutParams10);
        musicInfoView.setBackgroundColor(0);
        // The shared music view may still be attached to an earlier layout.
        if (musicInfoView.getParent() != null) {
            ((ViewGroup) musicInfoView.getParent()).removeView(musicInfoView);
        }
        this.rootLayout.addView(musicInfoView);
        // Base view and song-list background fill the MusicInfoView and are centered in it.
        View musicBaseView = ((MusicInfoView) AppHolder.instance.musicView).getMusicBaseView();
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams11.addRule(13);
        musicBaseView.setLayoutParams(layoutParams11);
        musicBaseView.setBackgroundColor(0);
        View musicSongListBackView = ((MusicInfoView) AppHolder.instance.musicView).getMusicSongListBackView();
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams12.addRule(13);
        musicSongListBackView.setLayoutParams(layoutParams12);
        int unitSize = Launcher.instance.unitSize;
        TextView songNameView = ((MusicInfoView) AppHolder.instance.musicView).getSongNameView();
        // Labels take 90% of the panel; e.g. 864 gives 777.
        int panelWidth = this.panelWidth * 90 / 100;
        RelativeLayout.LayoutParams layoutParamsSong = new RelativeLayout.LayoutParams(panelWidth, -2);
        songNameView.setLayoutParams(layoutParamsSong);
        // Rule 14 is CENTER_HORIZONTAL.
        layoutParamsSong.addRule(14);
        songNameView.setPadding(unitSize / 2, unitSize / 2, unitSize / 2, unitSize / 2);
        // Song title top at 75% of screen height, e.g. 1440 of 1920; the singer line sits at 80%,
        // 1536.
        songNameView.setY((this.screenHeight * 75) / 100);
        songNameView.setText(this.context.getResources().getString(R.string.Unknown));
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSingleLine(true);
        // A marquee TextView only scrolls while selected or focused, so this starts the scrolling.
        songNameView.setSelected(true);
        // Gravity 16 is CENTER_VERTICAL; color -1 is opaque white.
        songNameView.setGravity(16);
        songNameView.setMaxLines(1);
        songNameView.setTextColor(-1);
        // Text size is a 65th of the screen width, e.g. 1080 / 65 = 16.
        LauncherUtils.applyTextStyle(songNameView, this.screenWidth / 65, Launcher.instance.getTextSizeOffset(), "FFFFFF", Launcher.instance.getTypeface(), 0);
        TextView singerNameView = ((MusicInfoView) AppHolder.instance.musicView).getSingerNameView();
        int panelWidthVal = this.panelWidth * 90 / 100;
        RelativeLayout.LayoutParams layoutParamsSinger = new RelativeLayout.LayoutParams(panelWidthVal, -2);
        singerNameView.setLayoutParams(layoutParamsSinger);
        layoutParamsSinger.addRule(14);
        singerNameView.setPadding(unitSize / 2, unitSize / 2, unitSize / 2, unitSize / 2);
        singerNameView.setY((this.screenHeight * 80) / 100);
        singerNameView.setText(this.context.getResources().getString(R.string.Unknown));
        singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameView.setMarqueeRepeatLimit(5000);
        singerNameView.setSingleLine(true);
        singerNameView.setSelected(true);
        singerNameView.setGravity(16);
        singerNameView.setMaxLines(1);
        singerNameView.setTextColor(-1);
        LauncherUtils.applyTextStyle(singerNameView, this.screenWidth / 65, Launcher.instance.getTextSizeOffset(), "FFFFFF", Launcher.instance.getTypeface(), 0);
        // E.g. 1080 x 1920, unitSize 20: area 864, bar 518 wide and 80 tall, barY 1344.
        int barAreaWidth = (this.screenWidth * 80 / 100);
        int barY = (this.screenHeight * 70 / 100);
        int barHeight = Launcher.instance.unitSize * 4;
        int barWidth = (barAreaWidth * 60 / 100);
        RelativeLayout.LayoutParams sLayoutParams10 = new RelativeLayout.LayoutParams(barWidth, barHeight);
        ((MusicInfoView) AppHolder.instance.musicView).getSeekBarView().setLayoutParams(sLayoutParams10);
        sLayoutParams10.addRule(14);
        ((MusicInfoView) AppHolder.instance.musicView).getSeekBarView().setY(ArcUtil.scaledOffset(unitSize, 3, 2, barY));
        // Each time label takes a sixth of the bar area, e.g. 144.
        int timeWidth = (barAreaWidth / 6);
        TextView songStartTimeView = ((MusicInfoView) AppHolder.instance.musicView).getSongStartTimeView();
        RelativeLayout.LayoutParams layoutParamsStart = new RelativeLayout.LayoutParams(timeWidth, barHeight);
        songStartTimeView.setLayoutParams(layoutParamsStart);
        layoutParamsStart.addRule(14);
        // Gravity 17 is CENTER.
        songStartTimeView.setGravity(17);
        songStartTimeView.setText("00:00");
        songStartTimeView.setTextColor(-1);
        songStartTimeView.setMaxLines(1);
        songStartTimeView.setEllipsize(TextUtils.TruncateAt.END);
        // E.g. -(259 + 72) = -331; the end label uses +331, so the two sit mirrored on either side
        // of the centered bar.
        songStartTimeView.setX(-(barWidth / 2 + timeWidth / 2));
        songStartTimeView.setTypeface(Launcher.instance.getTypeface());
        // Label top is half a bar height above barY, e.g. 1344 - 40 = 1304.
        songStartTimeView.setY((float) (barY - barHeight / 2));
        TextView songEndTimeView = ((MusicInfoView) AppHolder.instance.musicView).getSongEndTimeView();
        RelativeLayout.LayoutParams layoutParamsEnd = new RelativeLayout.LayoutParams(timeWidth, barHeight);
        songEndTimeView.setLayoutParams(layoutParamsEnd);
        layoutParamsEnd.addRule(14);
        songEndTimeView.setGravity(17);
        songEndTimeView.setText("00:00");
        songEndTimeView.setTextColor(-1);
        songEndTimeView.setMaxLines(1);
        songEndTimeView.setEllipsize(TextUtils.TruncateAt.END);
        songEndTimeView.setX(barWidth / 2 + timeWidth / 2);
        songEndTimeView.setTypeface(Launcher.instance.getTypeface());
        songEndTimeView.setY((float) (barY - barHeight / 2));
        // Square button an eighth of the screen wide, e.g. 135.
        int listButtonSize = (Launcher.instance.screenWidth / 8);
        ((MusicInfoView) AppHolder.instance.musicView).getSongsListButtonView().removeAllViews();
        RelativeLayout songsListButtonView = ((MusicInfoView) AppHolder.instance.musicView).getSongsListButtonView();
        RelativeLayout.LayoutParams slistLayoutParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        songsListButtonView.setLayoutParams(slistLayoutParams);
        slistLayoutParams.addRule(14);
        songsListButtonView.setX(this.panelWidth * 25 / 100);
        // E.g. 25% of 864 = 216 across and 10.5% of 1920 = 201.6 down.
        songsListButtonView.setY((float) (this.screenHeight * 10.5f) / 100.0f);
        songsListButtonView.setBackgroundColor(0);
        RelativeLayout playListLayout = new RelativeLayout(this.context);
        playListLayout.setLayoutParams(new RelativeLayout.LayoutParams(listButtonSize, listButtonSize));
        playListLayout.setBackgroundColor(0);
        songsListButtonView.addView(playListLayout);
        ImageView playlistIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams playlistIconParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        playlistIcon.setLayoutParams(playlistIconParams);
        playlistIconParams.addRule(13);
        // One unit of padding on all sides shrinks the icon inside the 135-pixel box.
        playlistIcon.setPadding(unitSize, unitSize, unitSize, unitSize);
        playlistIcon.setImageResource(R.drawable.playlist);
        playListLayout.addView(playlistIcon);
        // Album art square is 28% of screen width, e.g. 302.
        int albumSize = (this.screenWidth * 28 / 100);
        int albumAreaHeight = this.screenHeight;
        ((MusicInfoView) AppHolder.instance.musicView).getAlbumButtonView().removeAllViews();
        RelativeLayout albumButtonView = ((MusicInfoView) AppHolder.instance.musicView).getAlbumButtonView();
        LayoutUtil.applySize(albumSize, albumSize, albumButtonView);
        // Centers the album on a third of the panel width: 288 - 151 = 137.
        albumButtonView.setX(this.panelWidth / 3 - albumSize / 2);
        // Centers it a third of the way down: 864 / 60 = 14, plus 960 * 2 / 3 = 640, minus 151
        // gives 503.
        albumButtonView.setY(this.panelWidth / 60 + albumAreaHeight / 2 * 2 / 3 - albumSize / 2);
        RelativeLayout movableLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(albumSize, albumSize);
        layoutParams14.addRule(13);
        movableLayout.setLayoutParams(layoutParams14);
        movableLayout.setBackgroundColor(0);
        albumButtonView.addView(movableLayout);
        ImageView musicNode = new ImageView(this.context);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(albumSize, albumSize);
        layoutParams15.addRule(13);
        musicNode.setLayoutParams(layoutParams15);
        musicNode.setScaleType(ImageView.ScaleType.CENTER_CROP);
        musicNode.setAdjustViewBounds(true);
        musicNode.setImageResource(R.drawable.music_node);
        movableLayout.addView(musicNode);
        int buttonAreaWidth = this.screenWidth;
        int buttonAreaHeight = this.screenHeight;
        // Play, previous and next share one size, an eighth of the screen width, e.g. 135, and all
        // sit at 85% of screen height, e.g. 1632.
        int buttonSize = buttonAreaWidth / 8;
        ((MusicInfoView) AppHolder.instance.musicView).getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = ((MusicInfoView) AppHolder.instance.musicView).getPlayButtonView();
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        playButtonView.setLayoutParams(layoutParams17);
        layoutParams17.addRule(14);
        // Play stays on the horizontal center; previous and next are shifted by 28% of screen
        // width to either side, e.g. -302 and +302.
        playButtonView.setX(0.0f);
        playButtonView.setY((float) (buttonAreaHeight * 85 / 100));
        playButtonView.setBackgroundColor(0);
        PolygonView polygonPlayView = new PolygonView(buttonSize, buttonSize, this.context, this.colorHex);
        polygonPlayView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        polygonPlayView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(polygonPlayView);
        playButtonView.addView(polygonPlayView);
        ImageView playIcon = new ImageView(this.context);
        // Play glyph is three fifths of the button, e.g. 81; the previous and next glyphs are a
        // twentieth of the screen width, e.g. 54.
        RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(buttonSize * 3 / 5, buttonSize * 3 / 5);
        playIcon.setLayoutParams(playIconParams);
        playIconParams.addRule(13);
        playIcon.setImageResource(R.drawable.play);
        // Index 0 adds the glyph first among the polygon's children, so it is drawn before any
        // others.
        polygonPlayView.addView(playIcon, 0);
        ((MusicInfoView) AppHolder.instance.musicView).getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = ((MusicInfoView) AppHolder.instance.musicView).getPreviousButtonView();
        RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        previousButtonView.setLayoutParams(layoutParams20);
        layoutParams20.addRule(14);
        previousButtonView.setX((float) (-buttonAreaWidth * 28 / 100));
        previousButtonView.setY((float) (buttonAreaHeight * 85 / 100));
        previousButtonView.setBackgroundColor(0);
        PolygonView polygonPreviousView = new PolygonView(buttonSize, buttonSize, this.context, this.colorHex);
        polygonPreviousView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        polygonPreviousView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(polygonPreviousView);
        previousButtonView.addView(polygonPreviousView, 0);
        ImageView previousIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams previousIconParams = new RelativeLayout.LayoutParams(buttonAreaWidth / 20, buttonAreaWidth / 20);
        previousIcon.setLayoutParams(previousIconParams);
        previousIconParams.addRule(13);
        previousIcon.setImageResource(R.drawable.previous);
        polygonPreviousView.addView(previousIcon, 0);
        ((MusicInfoView) AppHolder.instance.musicView).getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = ((MusicInfoView) AppHolder.instance.musicView).getNextButtonView();
        RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        nextButtonView.setLayoutParams(layoutParams23);
        layoutParams23.addRule(14);
        nextButtonView.setX((float) (buttonAreaWidth * 28 / 100));
        nextButtonView.setY((float) (buttonAreaHeight * 85 / 100));
        nextButtonView.setBackgroundColor(0);
        PolygonView polygonNextView = new PolygonView(buttonSize, buttonSize, this.context, this.colorHex);
        polygonNextView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        polygonNextView.setBackgroundColor(0);
        Launcher.widgetRegistry.register(polygonNextView);
        nextButtonView.addView(polygonNextView, 0);
        ImageView nextIcon = new ImageView(this.context);
        RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(buttonAreaWidth / 20, buttonAreaWidth / 20);
        nextIcon.setLayoutParams(layoutParams22);
        layoutParams22.addRule(13);
        nextIcon.setImageResource(R.drawable.next);
        polygonNextView.addView(nextIcon, 0);
        int equalizerAreaWidth = this.screenWidth;
        int equalizerAreaHeight = this.screenHeight;
        int equalizerUnit = this.unitSize;
        EqualizerView equalizerView = ((MusicInfoView) AppHolder.instance.musicView).getEqualizerView();
        // E.g. 540 - 60 = 480 wide and 1920 / 8 = 240 tall.
        RelativeLayout.LayoutParams layoutParams24 = new RelativeLayout.LayoutParams(equalizerAreaWidth / 2 - 3 * equalizerUnit, equalizerAreaHeight / 8);
        equalizerView.setLayoutParams(layoutParams24);
        equalizerView.setBackgroundColor(0);
        layoutParams24.addRule(13);
        Launcher.widgetRegistry.register(equalizerView);
        // Placed 2.5 units from the left, e.g. 50, and at 10% of screen height, e.g. 192.
        equalizerView.setX((5 * equalizerUnit) / 2.0f);
        equalizerView.setY((10 * equalizerAreaHeight) / 100.0f);
        // The song playing, if any, takes the labels back from the defaults set above.
        musicInfoView.showTrack();
        return this.rootLayout;
    }

}
