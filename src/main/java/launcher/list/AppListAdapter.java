/*
 * One RecyclerView adapter serves three lists, and the constructor used decides which: gesture
 * shortcut choices, hidden apps or search results. Its Object fields mean something different in
 * each mode, so every read casts them to the type that mode's constructor stored.
 * onCreateViewHolder builds either a tile with a text label (shortcuts and search results) or a
 * sized icon (hidden apps). onBindViewHolder then fills that view and tags the item view with the
 * values its click handling reads. The static applyLanguage stores a language code, then walks the
 * launcher's labels, widgets and panels so each shows text in that language.
 */
package launcher.list;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import apps.AppInfo;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.player.ui.AppHolder;

import common.LauncherUtils;
import common.Preferences;
import common.ViewUtils;
import common.WidgetRegistry;

import theme.Item;

import hidden.HiddenAppViewHolder;

import hideapps.AppListConfig;

import icons.AppIcon;

import icons.IconFactory;

import items.GridSize;

import app.playlist.MusicInfoView;
import app.playlist.MusicPanel;

import search.SearchResult;
import search.SearchResultViewHolder;

import tiles.TileLayout;

import app.colorpicker.LayoutUtil;

import app.clock.BatteryView;
import app.clock.CalendarView;
import app.clock.ClockView;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0: the gesture name the shortcut click handler switches on; mode 1: the hidden-app
     * list; mode 2: a Launcher.
     */
    public final Object data;
    /**
     * Modes 0 and 2: the string handed to each TileLayout; mode 1: a Launcher.
     */
    public final Object extra;
    /**
     * Modes 0 and 2: the list of rows counted and bound; mode 1: the GridSize that sizes each
     * icon.
     */
    public final Object items;
    // Which list this adapter backs: 0 gesture shortcuts, 1 hidden apps, otherwise search results
    public final int mode;
    /**
     * Typeface for the labels in modes 0 and 2; in mode 1 it holds a RelativeLayout instead.
     */
    public final Object typeface;
    public final Context context;
    /**
     * Base width from which every tile size, label height, padding and icon gap is derived.
     */
    public final int width;
    public final int textSize;
    /**
     * Preferences in modes 0 and 2, written by ShortcutViewHolder in mode 0; an AppListConfig in
     * mode 1.
     */
    public final Object listener;

    /**
     * Gesture-shortcut mode: data is the gesture name that decides which preference key a tap
     * writes, and items holds the shortcut keys.
     */
    public AppListAdapter(Launcher launcher, int width, String extra, int textSize, ArrayList items, Preferences preferences, Typeface typeface, String data) {
         mode = 0;
         context = launcher;
         this.width = width;
         this.extra = extra;
         this.textSize = textSize;
         this.items = items;
         listener = preferences;
         this.typeface = typeface;
         this.data = data;
    }

    /**
     * Hidden-apps mode: the apps list is both counted and bound, and gridSize fixes each icon's
     * size.
     */
    public AppListAdapter(Launcher launcher, Launcher owner, ArrayList apps, int width, int textSize, GridSize gridSize, AppListConfig config, RelativeLayout container) {
         super();
         mode = 1;
         context = launcher;
         extra = owner;
         data = apps;
         this.width = width;
         this.textSize = textSize;
         items = gridSize;
         listener = config;
         typeface = container;
    }

    /**
     * Search mode, stored as 2 but handled by the default branches; items holds SearchResult
     * entries.
     */
    public AppListAdapter(Launcher context, Launcher data, int width, String extra, int textSize, ArrayList items, Preferences listener, Typeface typeface) {
         mode = 2;
         this.context = context;
         this.data = data;
         this.width = width;
         this.extra = extra;
         this.textSize = textSize;
         this.items = items;
         this.listener = listener;
         this.typeface = typeface;
    }
    @Override
    public final int getItemCount() {
        switch (mode) {
            default: {
                return ((ArrayList) items).size();
            }
            case 1: {
                return ((List) data).size();
            }
            case  0: {
                return ((ArrayList) items).size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0 : {
                final int pos = ((ShortcutViewHolder) holder).getAdapterPosition();
                if (items != null
                        && pos >= 0
                        && pos < ((ArrayList) items).size()) {
                    // The stored entry is a shortcut key; the visible text is looked up from it,
                    // while the raw key goes into the TAG_CLICK tag for ShortcutViewHolder to save
                    // on tap.
                    final String text = ViewUtils.getShortcutLabel(context, (String) ((ArrayList) items).get(pos));
                    ((ShortcutViewHolder) holder).label.setText(text);
                    holder.itemView.setTag(R.string.TAG_CLICK, ((ArrayList) items).get(pos));
                }
                return;
            }
            case 1: {
                final int pos = ((HiddenAppViewHolder) holder).getAdapterPosition();
                final List localData = (List) data;
                // Name, package and activity are kept as tags so they can be read back from the
                // view alone; the position tag after this block is set even when the check fails,
                // so it can hold a failed position such as -1.
                if ((localData != null)
                        && (pos >= 0)
                        && pos < (localData).size()) {
                    ((HiddenAppViewHolder) holder).icon.setConfiguredApp((AppInfo) localData.get(pos));
                    ((HiddenAppViewHolder) holder).itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) localData.get(pos)).name);
                    ((HiddenAppViewHolder) holder).itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) localData.get(pos)).packageName);
                    ((HiddenAppViewHolder) holder).itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) localData.get(pos)).activityName);
                }
                ((HiddenAppViewHolder) holder).itemView.setTag(R.string.TAG_HIDEAPP_POSITION, Integer.valueOf(pos));
                return;
            }
            default: {
                final int pos = ((SearchResultViewHolder) holder).getAdapterPosition();
                if (items != null
                        && pos >= 0
                        && pos < ((ArrayList) items).size()) {
                    // Only the result's name is shown, and the tag stores the position rather than
                    // the result itself.
                    final String appName = ((SearchResult) ((ArrayList) items).get(pos)).name;
                    ((SearchResultViewHolder) holder).label.setText(appName);
                    holder.itemView.setTag(R.string.TAG_POSITION, Integer.valueOf(pos));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Fields are copied into locals once; the two text-tile branches are identical apart from
        // the holder class they return.
        final int mode = this.mode;
        final Object extra = this.extra;
        final Context context = this.context;
        final int width = this.width;
        switch (mode) {
            default: {
                ViewGroup grid;
                // Sizes use integer arithmetic: a width of 1080 gives a tile of 1036 by 216
                // (1080/6 = 180, then 180*120/100), a label 180 high and padding 18, so 54 at the
                // sides and 36 on top.
                grid = new TileLayout(width * 96 / 100,
                        width / 6 * 120 / 100, context, (String) extra);
                grid.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100,
                        width / 6 * 120 / 100));
                // Color 0 is fully transparent, so the tile shows whatever lies behind the list.
                grid.setBackgroundColor(0);
                final ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        width / 6);
                TextView label;
                label = new TextView(context);
                label.setLayoutParams(lp);
                label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                final int padding = width / 60;
                label.setPadding(padding * 3, padding * 2, padding * 3, 0);
                // White text in the stored typeface; the holders read this label back as the
                // tile's first child.
                LauncherUtils.applyTextStyle(label, 14, textSize, "ffffff", (Typeface) typeface, Typeface.NORMAL);
                grid.addView(label);
                return new SearchResultViewHolder(this, (TileLayout) grid);
            }
            case 1: {
                // The margin is a twentieth of the width, 54 for a width of 1080, applied to all
                // four sides of the icon.
                final int gap = width / 20;
                // Icon dimensions come from the GridSize rather than from width, and the icon
                // style comes from the running Launcher instance.
                final AppIcon icon = IconFactory.createIcon(context, (GridSize) items,
                        Launcher.instance.getIconStyle());
                icon.setLayoutParams(new RelativeLayout.LayoutParams(
                        ((GridSize) items).width, ((GridSize) items).height));
                // The params are read back from the icon so the margins land on the same object
                // just attached.
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
                lp.setMargins(gap, gap, gap, gap);
                return new HiddenAppViewHolder(this, icon);
            }
            case 0: {
                // Same tile as the search branch; only the holder differs, and ShortcutViewHolder
                // makes the whole tile clickable.
                ViewGroup grid;
                grid = new TileLayout(width * 96 / 100,
                        width / 6 * 120 / 100, context, (String) extra);
                grid.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100,
                        width / 6 * 120 / 100));
                grid.setBackgroundColor(0);
                final ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        width / 6);
                TextView label;
                label = new TextView(context);
                label.setLayoutParams(lp);
                label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                final int padding = width / 60;
                label.setPadding(padding * 3, padding * 2, padding * 3, 0);
                LauncherUtils.applyTextStyle(label, 14, textSize, "ffffff", (Typeface) typeface, Typeface.NORMAL);
                grid.addView(label);
                return new ShortcutViewHolder(this, (TileLayout) grid);
            }
        }
    }

    // Stores the chosen language and refreshes the launcher's localized texts
    public static void applyLanguage(final AppListAdapter adapter, final android.content.Context context, final String language, final Preferences config) {
        // The code is saved before any refresh, so every later step runs after the new value is
        // stored.
        config.putString(R.string.pref_key__language_code, language);
        ViewUtils.updateLocale();
        // The toast text is taken from the adapter's context after the first locale update.
        android.widget.Toast.makeText(context, adapter.context.getResources().getString(R.string.languageset), android.widget.Toast.LENGTH_SHORT).show();
        ViewUtils.reloadStrings();
        final Launcher launcher;
        launcher = Launcher.instance;
        final Preferences editor = Preferences.instance;
        // The locale is updated a second time, after the strings are reloaded and before any view
        // is touched.
        ViewUtils.updateLocale();
        // Each launcher label may not exist yet, so each is null-checked and redrawn only after
        // its text is set.
        if (launcher.themeColorLabel != null) {
            LayoutUtil.setLocalizedText(launcher, R.string.themeColor, launcher.themeColorLabel);
            launcher.themeColorLabel.invalidate();
        }
        if (launcher.wallpaperLabel != null) {
            LayoutUtil.setLocalizedText(launcher, R.string.wallpaper, launcher.wallpaperLabel);
            launcher.wallpaperLabel.invalidate();
        }
        if (launcher.settingsLabel != null) {
            LayoutUtil.setLocalizedText(launcher, R.string.settings, launcher.settingsLabel);
            launcher.settingsLabel.invalidate();
        }
        final MusicPanel musicPanel;
        musicPanel = launcher.musicPanel;
        if (musicPanel != null) {
            if (musicPanel.emptyLabel != null) {
                musicPanel.emptyLabel.setText(musicPanel.context.getResources().getString(R.string.no_song_in_the_list));
                musicPanel.emptyLabel.invalidate();
            }

            // Android 13 (TIRAMISU) and later check READ_MEDIA_AUDIO, older versions
            // READ_EXTERNAL_STORAGE. A result other than 0 (PERMISSION_GRANTED) means the
            // permission is missing, and the song and singer then show the localized Unknown text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(musicPanel.context, "android.permission.READ_MEDIA_AUDIO") != 0) {
                    if (((MusicInfoView) AppHolder.instance.musicView).getSongNameView() != null)
                        ((MusicInfoView) AppHolder.instance.musicView).getSongNameView().setText(musicPanel.context.getResources().getString(R.string.Unknown));
                    if (((MusicInfoView) AppHolder.instance.musicView).getSingerNameView() != null)
                        ((MusicInfoView) AppHolder.instance.musicView).getSingerNameView().setText(musicPanel.context.getResources().getString(R.string.Unknown));
                }
            } else {
                if (ContextCompat.checkSelfPermission(musicPanel.context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    if (((MusicInfoView) AppHolder.instance.musicView).getSongNameView() != null)
                        ((MusicInfoView) AppHolder.instance.musicView).getSongNameView().setText(musicPanel.context.getResources().getString(R.string.Unknown));
                    if (((MusicInfoView) AppHolder.instance.musicView).getSingerNameView() != null)
                        ((MusicInfoView) AppHolder.instance.musicView).getSingerNameView().setText(musicPanel.context.getResources().getString(R.string.Unknown));
                }

            }
        }

        final WidgetRegistry registry;
        registry = Launcher.widgetRegistry;
        // Widgets redraw only while attached, so detached ones just hold the new text until they
        // are next drawn.
        if (registry.clockView != null) {
            final ClockView clockView;
            clockView = registry.clockView;
            clockView.updateTime();
            if (clockView.attached)
                clockView.invalidate();
        }
        if (registry.calendarView != null) {
            final CalendarView calendarView;
            calendarView = registry.calendarView;
            // Weekday labels are reloaded and upper-cased before the month name is updated and the
            // view redrawn.
            calendarView.sundayLabel = calendarView.context.getResources().getString(R.string.sun).toUpperCase();
            calendarView.mondayLabel = calendarView.context.getResources().getString(R.string.mon).toUpperCase();
            calendarView.tuesdayLabel = calendarView.context.getResources().getString(R.string.tue).toUpperCase();
            calendarView.wednesdayLabel = calendarView.context.getResources().getString(R.string.wed).toUpperCase();
            calendarView.thursdayLabel = calendarView.context.getResources().getString(R.string.thu).toUpperCase();
            calendarView.fridayLabel = calendarView.context.getResources().getString(R.string.fri).toUpperCase();
            calendarView.saturdayLabel = calendarView.context.getResources().getString(R.string.sat).toUpperCase();
            calendarView.updateMonthName();
            // The new labels are drawn whatever the date.
            if (calendarView.attached)
                calendarView.invalidate();
            final String time;
            // The current date is formatted with the calendar's own format so it can be compared
            // with the text last drawn.
            time = calendarView.dateFormat.format(calendarView.calendar.getTime());
            if (calendarView.todayText != null) {
                // A date text that differs from the last one drawn, ignoring surrounding spaces,
                // redraws as well.
                if (!calendarView.todayText.trim().equals(time.trim())) {
                    if (calendarView.attached)
                        calendarView.invalidate();
                }
            }

        }
        if (registry.batteryView != null) {
            final BatteryView batteryView;
            batteryView = registry.batteryView;
            // The caption and both charge-state labels are replaced before refresh runs and the
            // view is redrawn.
            batteryView.caption = batteryView.context.getResources().getString(R.string.battery);
            batteryView.chargingLabel = batteryView.context.getResources().getString(R.string.charging);
            batteryView.dischargingLabel = batteryView.context.getResources().getString(R.string.disCharging);
            batteryView.refresh();
            if (batteryView.attached)
                batteryView.invalidate();
        }

        // Both item lists are optional; every item in each reloads its own labels.
        if (registry.elements != null) {
            for (final Item element : registry.elements) {
                element.refreshLabels();
            }
        }
        if (registry.parts != null) {
            for (final theme.Item part : registry.parts) {
                part.refreshLabels();
            }
        }
        // The recent-apps container is redrawn whether or not its title exists.
        if (launcher.recentAppsWidget != null) {
            if (launcher.recentAppsWidget.container != null) {
                launcher.recentAppsWidget.container.invalidate();
            }
            if (launcher.recentAppsWidget.title != null) {
                LayoutUtil.setLocalizedText(launcher.recentAppsWidget.context, R.string.recent_apps, launcher.recentAppsWidget.title);
                launcher.recentAppsWidget.title.invalidate();
            }
        }
        // After all views are updated, true is stored under the ads key; then the launcher is told
        // of the change, and the home screen is refreshed last.
        editor.putBoolean(R.string.pref_key__can_show_ads, true);
        launcher.onLanguageChanged();
        Launcher.instance.refreshHome();
    }

}
