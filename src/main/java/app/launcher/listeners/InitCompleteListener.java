/*
 * Runs when the Mobile Ads SDK finishes initializing. Mode 0 ignores the result, and any other
 * mode asks the launcher to load an interstitial ad; ConsentLayoutListener uses mode 1.
 */
package app.launcher.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lw.striphighstyle.launcher.Launcher;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int mode;
    public final Launcher launcher;

    public InitCompleteListener(Launcher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (mode) {
            case 0:
                break;
            default:
                launcher.loadInterstitialAd();
                break;
        }
    }
}
