package com.lw.striphighstyle.launcher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lw.striphighstyle.launcher.utils.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.launcher.listeners.AnimationVisibilityListener;
import app.launcher.listeners.ButtonClickListener;
import app.launcher.listeners.ClockTicker;
import app.launcher.listeners.ConsentLayoutListener;
import app.launcher.listeners.InterstitialLoadCallback;
import app.launcher.listeners.LauncherPagerAdapter;
import app.launcher.listeners.PageChangeListener;
import app.player.ui.AppHolder;
import app.player.ui.HeaderBuilder;
import app.playlist.MusicInfoView;
import app.playlist.MusicPanel;

import apps.AppInfo;

import common.BackHandler;
import common.Preferences;
import common.WidgetRegistry;

import helpers.LauncherActions;

import hideapps.AppListConfig;
import helpers.MusicState;

import panel.PanelState;

import screens.ScreenFactory;

import settings.SettingsFactory;

import theme.ThemeLayout;

import widgets.RecentAppsWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The home-screen Activity that the host starts: it holds the screen metrics, the theme colour,
 * the typeface and the preferences that the pages read, the home pager with its dock, the drawer
 * and the pages opened over the launcher.
 */
public class Launcher extends AppCompatActivity {
    public static Launcher instance;
    public static WidgetRegistry widgetRegistry;

    // Shortcut ids a gesture can take; index + 1 is the gesture code that each runs.
    public static final String[] SHORTCUTS = {"HOME", "SETTINGS", "RECENTS", "WIDGETS", "ALL_APPS"};

    public final String prefsName = "launcher";

    public int screenWidth;
    public int screenHeight;
    // One base unit: 20 px on a 1080 px wide screen.
    public int unitSize;
    // Bare six hex digits, no '#'.
    public String colorHex;

    public FrameLayout root;

    public ThemeLayout themeLayout;
    public final ArrayList<RelativeLayout> pages = new ArrayList<>();
    public int lastPageIndex;
    public int dockHeight;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public RecentAppsWidget recentAppsWidget;
    public float panelOffset;
    public CustomViewPager viewPager;
    // The strip screen, whose pager the user swipes between the music, weather and widgets pages.
    public HeaderBuilder desktop;
    public List<AppInfo> appList;

    public LinearLayout drawer;
    public TextView settingsLabel;
    public TextView wallpaperLabel;
    public TextView themeColorLabel;
    public View overlayView;
    // The page in front that handles back.
    public Object currentPage;
    /**
     * openPages, openPageTags and pageHandlers are parallel lists: index i of each is the same
     * page, and the last one is in front. Change them together.
     */
    public final ArrayList<View> openPages = new ArrayList<>();
    public final ArrayList<String> openPageTags = new ArrayList<>();
    public final ArrayList<Object> pageHandlers = new ArrayList<>();

    public boolean tickerRunning;
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;
    public static int tickCount;
    public static boolean wifiState;
    public static boolean mobileDataState;
    public static boolean airplaneModeState;
    public static boolean bluetoothEnabled;
    public static Handler tickHandler;
    public Runnable clockTicker;

    public final String adUnitId = "launcher-interstitial";
    public InterstitialAd interstitialAd;
    public boolean adLoading;
    public final AtomicBoolean consentChecked = new AtomicBoolean();
    public ConsentManager consentManager;

    // The song list of the music page.
    public MusicPanel musicPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // instance and widgetRegistry are set before anything else in onCreate, so every view
        // built below can already reach them.
        instance = this;
        widgetRegistry = new WidgetRegistry();
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Integer division, so 1080 / 54 = 20 but 720 / 54 = 13. The dock is six units, 120 px on
        // a 1080 px screen.
        unitSize = screenWidth / 54;
        dockHeight = unitSize * 6;
        // Must exist before colorHex is read and before loadApps runs, since its hidden list reads
        // Preferences.instance.
        Preferences.instance = new Preferences(this, prefsName);
        colorHex = Preferences.instance.getString(R.string.pref_key__theme_color, "00E5FF");
        appList = loadApps(false);
        themeLayout = new ThemeLayout();
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);

        // The music page's shared view and its song list.
        musicPanel = new MusicPanel(this);
        // TrackViewHolder casts this view back to MusicInfoView when a song row is tapped.
        AppHolder.instance.musicView = new MusicInfoView(this, musicPanel);

        viewPager = new CustomViewPager(this);
        viewPager.setAdapter(new LauncherPagerAdapter(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        root.addView(viewPager);

        // Added after the pager, so it lies above it. A tap on it undoes the 0.8 zoom.
        overlayView = new View(this);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(v -> scalePager(viewPager, 0.8f, 1.0f, false));
        root.addView(overlayView);

        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(Color.BLACK);
        drawer.setPadding(unitSize * 2, unitSize * 2, unitSize * 2, unitSize * 2);
        drawerButton("\u22EE", 0);
        settingsLabel = drawerButton(getString(R.string.settings), 1);
        wallpaperLabel = drawerButton(getString(R.string.wallpaper), 2);
        themeColorLabel = drawerButton(getString(R.string.themeColor), 3);
        drawer.setVisibility(View.GONE);
        // Half the screen wide, full height, on the end edge. It is added last, so it starts above
        // the pager and the overlay.
        root.addView(drawer, new FrameLayout.LayoutParams(screenWidth / 2, FrameLayout.LayoutParams.MATCH_PARENT, android.view.Gravity.END));

        consentManager = new ConsentManager(this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ConsentLayoutListener(this));
        // onResume posts clockTicker to this handler, so both are made here before the first
        // resume.
        tickHandler = new Handler(Looper.getMainLooper());
        clockTicker = new ClockTicker(this);
        ScreenFactory.applyWallpaper(Preferences.instance.getInt(R.string.pref_key__wallpaper_pattern, -1));
    }

    // The launchable apps but this one; the hidden ones too only when withHidden.
    public List<AppInfo> loadApps(boolean withHidden) {
        PackageManager packageManager = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        // Read once for the whole list.
        List<String> hidden = new AppListConfig(Preferences.instance).getHiddenApps();
        for (ResolveInfo info : packageManager.queryIntentActivities(main, 0)) {
            // This launcher's own package is always left out, even when withHidden is true.
            if (info.activityInfo.packageName.equals(getPackageName())
                    || !withHidden && hidden.contains(info.activityInfo.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.name = info.loadLabel(packageManager).toString();
            app.packageName = info.activityInfo.packageName;
            app.activityName = info.activityInfo.name;
            apps.add(app);
        }
        return apps;
    }

    private TextView drawerButton(String label, int action) {
        TextView button = RecentAppsWidget.row(this, label, new ButtonClickListener(this, action));
        drawer.addView(button);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tickerRunning = true;
        // onPause only clears tickerRunning, so a post may still be queued. Removing it first
        // keeps a single chain of ticks.
        tickHandler.removeCallbacks(clockTicker);
        tickHandler.post(clockTicker);
    }

    @Override
    protected void onPause() {
        tickerRunning = false;
        super.onPause();
    }

    public String getColorHex() {
        return colorHex;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public int getTextSizeOffset() {
        return 0;
    }

    // 0 hexagon icon, 1 ring icon.
    public int getIconStyle() {
        return 0;
    }

    /**
     * Codes: 1 home, 2 settings, 3 recent apps, 4 widgets page, 5 all apps. Double tap (1), swipe
     * down (3) and swipe up (5) run the shortcut chosen for them instead, when one is set.
     */
    public void handleGesture(int code) {
        int key = code == 1 ? R.string.pref_key__double_tap_shortcut
                : code == 3 ? R.string.pref_key__swipe_down_shortcut
                : code == 5 ? R.string.pref_key__swipe_up_shortcut : 0;
        // No key, or a stored id not in SHORTCUTS, gives -1, and the code runs as given. e.g.
        // swipe up (5) with "SETTINGS" stored gives index 1, so case 2 runs.
        int shortcut = key == 0 ? -1 : Arrays.asList(SHORTCUTS).indexOf(Preferences.instance.getString(key, ""));
        switch (shortcut >= 0 ? shortcut + 1 : code) {
            case 1:
                // closePage removes only the page in front, so it is called until none is left.
                while (!openPages.isEmpty()) {
                    closePage();
                }
                hideOverlays();
                viewPager.setCurrentItem(0);
                return;
            case 2:
                hideOverlays();
                LauncherActions.openPage(new SettingsFactory(1).build(), "SETTING");
                return;
            case 4:
                // The widgets page is the strip pager's page 2.
                desktop.viewPager.setCurrentItem(2);
                return;
            // Any code other than 1, 2 and 4 ends here. It does nothing while slidingPanel is
            // unset.
            default:
                // Recent apps and all apps are the dock panel's app list.
                if (slidingPanel != null) {
                    slidingPanel.setPanelState(PanelState.EXPANDED);
                }
                return;
        }
    }

    // handleGesture reads the shortcuts when it runs; the picker closes.
    public void onShortcutChanged() {
        closePage();
    }

    // The labels are relabelled by AppListAdapter.applyLanguage before this.
    public void onLanguageChanged() {
    }

    // Builds the home pages again, in the language now set.
    public void refreshHome() {
        // A new adapter rebuilds every page, and ViewPager puts the current item back at 0.
        viewPager.setAdapter(new LauncherPagerAdapter(this));
    }

    // The drawer's and the strip's menu button: opens the drawer, or closes it when open.
    public void onMenuButtonClicked() {
        // bringToFront keeps the drawer above the pages added to root after it.
        drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        drawer.bringToFront();
    }

    /**
     * Each step checks its own state, so with nothing open only the overlay's visibility changes.
     */
    public void hideOverlays() {
        if (slidingPanel != null) {
            slidingPanel.setPanelState(PanelState.COLLAPSED);
        }
        if (MusicState.pagerZoomed) {
            scalePager(viewPager, 0.8f, 1.0f, false);
        }
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Scales about the pager's centre for 300 ms. fillAfter keeps the end scale, since a view
     * animation leaves the view's own scale unchanged. show goes to the end listener.
     */
    public static void scalePager(CustomViewPager pager, float from, float to, boolean show) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new AnimationVisibilityListener(show));
        pager.startAnimation(animation);
    }

    // Removes the page in front; a page that registered as currentPage gives way to the one below.
    public void closePage() {
        int top = openPages.size() - 1;
        // With no page open nothing changes, and no ad is shown.
        if (top < 0) {
            return;
        }
        root.removeView(openPages.remove(top));
        openPageTags.remove(top);
        Object handler = pageHandlers.remove(top);
        if (currentPage == handler) {
            // The page below becomes currentPage, or null when the last page has closed.
            currentPage = top > 0 ? pageHandlers.get(top - 1) : null;
        }
        // Runs on every close while an ad is held and pref_key__can_show_ads is true. That
        // preference reads false when unset.
        if (interstitialAd != null && Preferences.instance.getBoolean(R.string.pref_key__can_show_ads, false)) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The front page sees back first. A page closes only when handleBack returns false.
        if (currentPage instanceof BackHandler && ((BackHandler) currentPage).handleBack()) {
            return;
        }
        // With no page open, back leaves the open app list for the dock seat.
        if (openPages.isEmpty()) {
            hideOverlays();
        }
        // With no page open this call does nothing, so back then only hides the overlays.
        closePage();
    }

    // Clears what the last page effect left on the strip pages, so a new one starts clean.
    public void refreshDesktop() {
        // Needs desktop to be built first. resetPivot needs API 28.
        ViewPager pager = desktop.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotation(0);
            page.setRotationX(0);
            page.setRotationY(0);
            page.resetPivot();
        }
    }

    public void onPageCreated() {
    }

    public void loadInterstitialAd() {
        // Skips while a load is in flight or an ad is held, so repeated calls start only one
        // request.
        if (adLoading || interstitialAd != null) {
            return;
        }
        adLoading = true;
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }
}
