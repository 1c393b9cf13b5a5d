/*
 * Checks three pieces of the launcher's background work as the tests expect them to behave. The
 * first is ClockTicker.run(), which sets a flag for each of minute, hour and day that differs from
 * the static last value on Launcher. The second is radio polling, which copies Wi-Fi,
 * airplane-mode and Bluetooth state into static Launcher fields only after enough ticks. The third
 * is the interstitial ad, which loads after consent, is used up on a page close when the
 * preference allows, and then reloads. Timing is driven by idling the shadowed main looper, and
 * each test seeds the static fields it reads.
 */
package app.launcher.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.Preferences;

import helpers.LauncherActions;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TickerAdsTest {

    @Test
    public void tickFlagsMinuteHourAndDayRollovers() {
        Launcher launcher = TestApps.start();
        ClockTicker ticker = new ClockTicker(launcher);
        Calendar now = Calendar.getInstance();
        // Seeding the last values with the current time means run() should find nothing changed.
        Launcher.lastMinute = now.get(Calendar.MINUTE);
        Launcher.lastHour = now.get(Calendar.HOUR_OF_DAY);
        Launcher.lastDay = now.get(Calendar.DAY_OF_MONTH);
        ticker.run();
        assertFalse(ticker.minuteChanged || ticker.hourChanged || ticker.dayChanged);

        // -1 matches no real minute, so it forces a minute change while the hour still matches;
        // only minuteChanged should be set.
        Launcher.lastMinute = -1;
        ticker.run();
        assertTrue(ticker.minuteChanged);
        assertFalse(ticker.hourChanged);

        // Each larger unit is forced together with the smaller ones. The assertions show that a
        // changed hour is flagged without the day being flagged.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        ticker.run();
        assertTrue(ticker.hourChanged);
        assertFalse(ticker.dayChanged);

        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        ticker.run();
        assertTrue(ticker.dayChanged);

        // A paused launcher stops the ticks.
        launcher.tickerRunning = false;
        Launcher.lastMinute = -1;
        ticker.run();
        assertEquals(-1, Launcher.lastMinute);
    }

    @Test
    public void radiosArePolledFromTheFifthTick() {
        Launcher launcher = TestApps.start();
        // Resets the tick count and all three flags to a known start. All three radios are then
        // switched on, so any poll would turn the flags true.
        Launcher.tickCount = 0;
        Launcher.wifiState = Launcher.airplaneModeState = Launcher.bluetoothEnabled = false;
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Three seconds of idling are expected to be too early for polling, so the flags stay
        // false even though every radio is on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(Launcher.wifiState || Launcher.airplaneModeState || Launcher.bluetoothEnabled);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(Launcher.wifiState);
        assertTrue(Launcher.airplaneModeState);
        assertTrue(Launcher.bluetoothEnabled);
        // Mobile data is compared with the helper's own reading rather than a fixed value, because
        // the test never sets it.
        assertEquals(LauncherActions.getMobileDataState(), Launcher.mobileDataState);

        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        // Once polling has begun, one more second is enough to pick up airplane mode being turned
        // off.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(Launcher.airplaneModeState);
    }

    @Test
    public void adLoadsAfterConsentShowsAtAPageCloseAndReloads() {
        Launcher launcher = TestApps.start();
        assertTrue(launcher.consentChecked.get());
        InterstitialAd first = launcher.interstitialAd;
        assertNotNull(first);
        assertFalse(launcher.adLoading);

        // Without the can-show-ads preference, closing a page leaves the loaded ad in place.
        LauncherActions.openPage(new View(launcher), "A");
        launcher.closePage();
        assertEquals(first, launcher.interstitialAd);

        Preferences.instance.putBoolean(R.string.pref_key__can_show_ads, true);
        LauncherActions.openPage(new View(launcher), "A");
        // With the preference on, a page close uses up the ad and starts a new load. Idling the
        // looper then lets that load finish with a different instance.
        launcher.closePage();
        assertNull(launcher.interstitialAd);
        assertTrue(launcher.adLoading);
        ShadowLooper.idleMainLooper();
        assertNotNull(launcher.interstitialAd);
        assertFalse(first == launcher.interstitialAd);
    }

    @Test
    public void failedLoadLeavesNoAdAndAllowsTheNextLoad() {
        Launcher launcher = TestApps.start();
        // Sets up a load in progress with no ad, as if a load had just been requested.
        launcher.interstitialAd = null;
        launcher.adLoading = true;
        // The failure is expected to clear the loading flag and leave the ad null. A fresh
        // loadInterstitialAd call can then set the flag again and succeed once the looper is
        // idled.
        new InterstitialLoadCallback(launcher).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(launcher.interstitialAd);
        assertFalse(launcher.adLoading);
        launcher.loadInterstitialAd();
        assertTrue(launcher.adLoading);
        ShadowLooper.idleMainLooper();
        assertNotNull(launcher.interstitialAd);
    }
}
