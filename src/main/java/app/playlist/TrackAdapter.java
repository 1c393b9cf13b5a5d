/*
 * Builds the rows of a RecyclerView from one list, picking the layout by the viewType field fixed
 * at construction and not by the viewType argument that RecyclerView passes in. With 0 each row
 * shows a cover square, a title and artist column and a track-number column for Track items. Any
 * other value gives a tinted card with a title and subtitle for TextEntry items.
 * onCreateViewHolder builds the view tree in code and hands views to the holder by child index.
 * onBindViewHolder then fills those views from the element at the holder's adapter position, so
 * the list's element type must match viewType.
 */
package app.playlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.colorpicker.LayoutUtil;

import common.LauncherUtils;
import common.ViewUtils;

import entries.TextEntry;
import entries.TextViewHolder;

import helper.SharedHelper;

import java.util.ArrayList;

/**
 * Adapter whose rows depend on viewType: 0 shows tracks, any other value shows text entries.
 */
public final class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list holding Track elements when viewType is 0 and TextEntry elements otherwise; binding
     * casts each element without checking, so a mismatched element throws ClassCastException.
     */
    public final ArrayList tracks;
    /**
     * Passed unchanged to LauncherUtils.applyTextStyle together with each text's base size: 8, 4
     * and 6 in track rows, 18 and 16 in text rows.
     */
    public final int textSizeOffset;
    public final Context context;
    /**
     * Reference length for the row geometry: for size 600 the cover side is 600/8 = 75, the cover
     * padding is 600/60 = 10, and card margins are 24 horizontally and 12 vertically.
     */
    public final int size;
    public final String textColorHex;
    public Typeface typeface;
    public static SharedHelper sharedHelper;
    /**
     * Hex digits without the leading "#"; onCreateViewHolder prepends "#" for Color.parseColor,
     * which throws IllegalArgumentException if the result is not a valid colour string.
     */
    public String accentColor;
    /**
     * Both onCreateViewHolder and onBindViewHolder switch on this field, so every row of one
     * adapter uses the same layout.
     */
    public final int viewType;

    /**
     * key becomes viewType; the list is stored by reference, so later changes the caller makes to
     * it show in getItemCount and in binding.
     */
    public TrackAdapter(Context context, ArrayList tracks, int size, String accentColor, String textColorHex, int textSizeOffset, Typeface typeface, int key) {
        super();
        this.viewType = key;
        this.context = context;
        this.tracks = tracks;
        this.size = size;
        this.accentColor = accentColor;
        this.typeface = typeface;
        this.textColorHex = textColorHex;

        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0: {
                // Integer division: size 600 gives 10, and any size below 60 gives 0 padding.
                int margins = size/60;


                final LinearLayout layout = new LinearLayout(context);

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the width and wraps
                // its height, with fixed 30/15 pixel margins that do not scale with size.
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                lp.setMargins(30, 15, 30, 15);
                layout.setLayoutParams(lp);
                layout.setGravity(Gravity.CENTER);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                final ImageView cover = new ImageView(context);
                final RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(size/8, size/8);
                lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
                cover.setLayoutParams(lp2);
                cover.setBackgroundColor(Color.parseColor("#" + accentColor));
                cover.setPadding(margins, margins ,margins ,margins);
                cover.setImageDrawable(context.getResources().getDrawable(R.drawable.music_node));

                layout.addView(cover);

                LinearLayout layout2 = new LinearLayout(context);

                // Width 0 with weight 1 lets the text column take whatever width the cover and
                // number leave. lp3 is changed after being set, but layout2 holds the same object,
                // so the margins still apply at layout.
                final LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, -1, 1);
                layout2.setLayoutParams(lp3);
                lp3.setMargins(30,0,30,0);
                layout2.setGravity(Gravity.CENTER);
                layout2.setOrientation(LinearLayout.VERTICAL);

                layout.addView(layout2);

                TextView textView = new TextView(context);
                final RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(lp4);

                LauncherUtils.applyTextStyle(textView, 8, textSizeOffset, textColorHex, typeface, Typeface.NORMAL);

                layout2.addView(textView);

                textView = new TextView(context);
                final RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(lp5);

                layout2.addView(textView);

                LauncherUtils.applyTextStyle(textView, 4, textSizeOffset, textColorHex, typeface, Typeface.NORMAL);

                textView = new TextView(context);

                // Number column wraps its width and fills the row height, with its text centred.
                final RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(-2, -1);
                textView.setLayoutParams(lp6);

                layout.addView(textView);

                textView.setGravity(Gravity.CENTER);

                LauncherUtils.applyTextStyle(textView, 6, textSizeOffset, textColorHex, typeface, Typeface.NORMAL);

                // The lookups below depend on the order of addView calls (cover 0, text column 1,
                // number 2; in the column, title 0 and artist 1). Reordering those calls makes
                // these casts fail or point at the wrong view.
                TrackViewHolder holder1 = new TrackViewHolder(layout);

                LinearLayout parentLayout = layout;
                holder1.coverView = (ImageView) parentLayout.getChildAt(0);
                layout2 = (LinearLayout)parentLayout.getChildAt(1);
                holder1.titleView = (TextView)layout2.getChildAt(0);
                holder1.artistView = (TextView)layout2.getChildAt(1);
                holder1.trackNumberView = (TextView)parentLayout.getChildAt(2);
                layout.setOnClickListener(holder1);

                return holder1;
            }
            default: {
                // For size 600, padding4 is 24 and padding1 is 10; multiplying before dividing
                // keeps small sizes from rounding to 0 too early (size 30 gives 1).
                int padding4 = 4*size/100;
                int padding1 = size/60;

                final LinearLayout template = new LinearLayout(context);

                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                lp.setMargins(padding4, padding4 / 2, padding4, padding4 / 2);
                template.setLayoutParams(lp);
                template.setGravity(Gravity.CENTER);
                template.setPadding(padding1, padding1, padding1, padding1);
                // "#26" puts an alpha byte before the launcher colour, so Launcher.instance must
                // be set and getColorHex must return bare hex digits for parseColor to succeed.
                template.setBackgroundColor(Color.parseColor("#26" + Launcher.instance.getColorHex()));
                template.setOrientation(LinearLayout.VERTICAL);

                TextView textView = new TextView(context);

                final RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(lp3);

                LauncherUtils.applyTextStyle(textView, 18, textSizeOffset, textColorHex, typeface, Typeface.BOLD);

                template.addView(textView);

                textView = new TextView(context);

                final RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(lp4);

                template.addView(textView);

                LauncherUtils.applyTextStyle(textView, 16, textSizeOffset, textColorHex, typeface, Typeface.NORMAL);

                TextViewHolder holder2 = new TextViewHolder(template);
                holder2.titleView = (TextView)template.getChildAt(0);
                holder2.subtitleView = (TextView)template.getChildAt(1);
                // One holder serves as both the click and long-click listener for the whole card.
                template.setOnClickListener(holder2);
                template.setOnLongClickListener(holder2);

                return holder2;
            }
        }
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(viewType){
            case 0: {
                TrackViewHolder trackHolder = (TrackViewHolder) holder;
                // Uses getAdapterPosition rather than the position argument. When that gives -1
                // (no position) or a value past the list, the guard skips binding and the row
                // keeps whatever it showed before.
                int adapterPosition = trackHolder.getAdapterPosition();
                if (tracks != null && adapterPosition >= 0 && adapterPosition < tracks.size()) {
                    String title = ((Track) tracks.get(adapterPosition)).title;
                    trackHolder.titleView.setText(title);
                    trackHolder.titleView.setTypeface(typeface);
                    String artist = ((Track) tracks.get(adapterPosition)).artist;
                    trackHolder.artistView.setText(artist);
                    trackHolder.artistView.setTypeface(typeface);
                    int trackNumber = 3;
                    try {
                        trackNumber = ((Track) tracks.get(adapterPosition)).trackNumber;
                    } catch (NumberFormatException ignored) {
                    }
                    // The int is turned into display text by ViewUtils.formatTrackNumber for the
                    // right-hand column.
                    String trackNumberString = ViewUtils.formatTrackNumber(trackNumber);
                    trackHolder.trackNumberView.setText(trackNumberString);
                    trackHolder.trackNumberView.setTypeface(typeface);
                    // The cover colour is reapplied from accentColor on every bind, so a changed
                    // accentColor reaches rows as they are rebound.
                    int color = LayoutUtil.toColor(new StringBuilder("#"), this.accentColor);
                    trackHolder.coverView.setBackgroundColor(color);
                }
            }
                break;
            default: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                int adapterPosition = textViewHolder.getAdapterPosition();
                if (tracks != null && adapterPosition >= 0 && adapterPosition < tracks.size()) {
                    String title = ((TextEntry) tracks.get(adapterPosition)).title;
                    TextView textView = textViewHolder.titleView;
                    textView.setText(title);
                    textView.setTypeface(typeface);
                    String desc = ((TextEntry) tracks.get(adapterPosition)).description;
                    TextView subtitleView = textViewHolder.subtitleView;
                    subtitleView.setText(desc);
                    subtitleView.setTypeface(typeface);
                    // Reads the launcher colour again on each bind, with "40" placed before it the
                    // way "#26" is at creation, so a colour change reaches text rows when they are
                    // rebound.
                    ViewUtils.styleBackground((ViewGroup) textViewHolder.itemView, "40" + Launcher.instance.getColorHex(), "00000000", 0, 20);
                }
            }
            break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on viewType; unlike
        // binding, this path has no null check on tracks.
        switch(viewType) {
            case 0:{
                return this.tracks.size();
            }
            default: {
                return this.tracks.size();
            }
        }
    }
}
