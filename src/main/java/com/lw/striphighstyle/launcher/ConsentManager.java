package com.lw.striphighstyle.launcher;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the consent state that the first layout pass reads before ads start.
 */
public final class ConsentManager {
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // One per Launcher, made in onCreate before the layout listener that reads it is added.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
