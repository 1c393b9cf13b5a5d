/*
 * Static helpers acting on the single Launcher.instance. openPage stacks a full-screen view on
 * launcher.root and records it in three lists. setThemeColor pushes a colour into the preference,
 * every registered Item, the widgets page's three drawn widgets and the wallpaper. The other
 * methods launch apps and read radio states from system services.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;
import common.WidgetRegistry;

import model.AppItem;

import screens.ScreenFactory;

import theme.Item;

/**
 * The launcher's static actions: pages over the launcher, the drawer, app launches and the radio
 * states.
 */
public final class LauncherActions {
    // Colours offered on the theme-colour page.
    public static final String[] THEME_COLORS = {"00E5FF", "FF4081", "76FF03", "FFEA00", "FF9100", "E040FB", "FFFFFF"};

    public static void onPageChanged() {
    }

    // Puts page over the launcher, on top of any page already open.
    public static void openPage(View page, String tag) {
        Launcher launcher = Launcher.instance;
        // Added last, the page draws above every earlier child of the root, covering the launcher
        // and any page opened before.
        launcher.root.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The three lists are appended together, one entry each per opened page, with the handler
        // of the page that was current.
        launcher.openPages.add(page);
        launcher.openPageTags.add(tag);
        launcher.pageHandlers.add(launcher.currentPage);
    }

    public static void closeDrawer() {
        Launcher.instance.drawer.setVisibility(View.GONE);
    }

    // The drawer's third button: the theme-colour page, whose swatches set the launcher's colour.
    public static void onExtraButtonClicked() {
        Launcher launcher = Launcher.instance;
        launcher.hideOverlays();
        LinearLayout page = new LinearLayout(launcher);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.BLACK);
        // Height 0 with weight 1 gives each swatch an equal share of the page; each lambda
        // captures its own final hex.
        for (final String hex : THEME_COLORS) {
            View swatch = new View(launcher);
            swatch.setBackgroundColor(Color.parseColor("#" + hex));
            swatch.setOnClickListener(v -> {
                setThemeColor(hex);
                Launcher.instance.closePage();
            });
            page.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        openPage(page, "THEME_COLOR");
        closeDrawer();
    }

    public static void setThemeColor(String hex) {
        Launcher.instance.colorHex = hex;
        Preferences.instance.putString(R.string.pref_key__theme_color, hex);
        for (Item item : Launcher.widgetRegistry.elements) {
            item.setColor(hex);
        }
        // The widgets page's calendar, clock and battery are not Items: their onDraw reads these.
        WidgetRegistry registry = Launcher.widgetRegistry;
        registry.calendarView.colorHex = hex;
        registry.clockView.colorHex = hex;
        registry.batteryView.color = hex;
        registry.calendarView.invalidate();
        registry.clockView.invalidate();
        registry.batteryView.invalidate();
        // The stored wallpaper pattern, or -1 when none is stored, is applied again after the
        // colour change.
        ScreenFactory.applyWallpaper(Preferences.instance.getInt(R.string.pref_key__wallpaper_pattern, -1));
    }

    // The user's weather app, if one is installed.
    public static void openWeather() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_WEATHER);
        // resolveActivity is null when no installed app handles the weather category, and then
        // nothing is started.
        if (intent.resolveActivity(Launcher.instance.getPackageManager()) != null) {
            Launcher.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void launchPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        // This is null for a package that is missing or has no launcher activity, and that case
        // starts nothing.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK makes the app start in its own task rather than in the launcher's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
        }
    }

    /**
     * source is not read; only the item's package name decides what starts.
     */
    public static void launchApp(AppItem item, Object source) {
        launchPackage(item.packageName);
    }

    public static boolean getWifiState() {
        WifiManager wifiManager = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean getMobileDataState() {
        ConnectivityManager manager = (ConnectivityManager) Launcher.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the active network uses a cellular transport, so it is false while Wi-Fi
        // is active even with mobile data on.
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean getAirplaneModeState() {
        // A missing setting reads as 0, and any nonzero value counts as on.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
