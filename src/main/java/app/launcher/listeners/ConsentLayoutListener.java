/*
 * Waits for a layout pass, then starts the Mobile Ads SDK once per launcher if the consent
 * information allows ad requests. Completion goes to an InitCompleteListener in mode 1, which
 * loads an interstitial.
 */
package app.launcher.listeners;

import android.view.ViewTreeObserver;

import com.google.android.gms.ads.MobileAds;
import com.lw.striphighstyle.launcher.Launcher;

public final class ConsentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;

    public ConsentLayoutListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onGlobalLayout() {
        Launcher launcher = this.launcher;
        // Only the first layout pass checks the consent state.
        if (launcher.consentChecked.getAndSet(true)) {
            return;
        }
        // If ads cannot be requested nothing is initialized, and later passes do not retry because
        // the flag is already set.
        if (launcher.consentManager.consentInformation.canRequestAds()) {
            MobileAds.initialize(launcher, new InitCompleteListener(launcher, 1));
        }
    }
}
