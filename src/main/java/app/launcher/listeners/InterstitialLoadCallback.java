/*
 * Receives the result of an interstitial load. Success and failure both clear the launcher's
 * adLoading flag. The ad is stored on Launcher.instance, or null on failure, and a loaded ad gets
 * an AdDismissCallback that refers back to this object.
 */
package app.launcher.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lw.striphighstyle.launcher.Launcher;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Launcher.instance.interstitialAd = null;
        this.launcher.adLoading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Launcher.instance.interstitialAd = interstitialAd;
        this.launcher.adLoading = false;
        // The dismiss callback reaches the launcher for its reload through this object's launcher
        // field.
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
}
