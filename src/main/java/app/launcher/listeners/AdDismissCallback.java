/*
 * Handles full-screen events for an interstitial ad. Each event clears the ad stored on
 * Launcher.instance, and after a show or a dismissal it asks the owning load callback's launcher
 * to load a new one. InterstitialLoadCallback.onAdLoaded attaches it to each loaded ad, so
 * loading, showing and reloading form a loop.
 */
package app.launcher.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lw.striphighstyle.launcher.Launcher;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public AdDismissCallback(InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        Launcher.instance.interstitialAd = null;
        owner.launcher.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        // A failed show only clears the ad and requests no reload.
        Launcher.instance.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Launcher.instance.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
        owner.launcher.loadInterstitialAd();
    }
}
