/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves: it lets the launcher's ad code run, with no network and no ad content.
 */
package com.google.android.gms.ads;

/**
 * No getters, unlike the SDK's AdError.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
