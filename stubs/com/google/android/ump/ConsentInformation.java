/*
 * Stand-in for the User Messaging Platform's consent information (com.google.android.ump), which
 * no registry here serves: no consent form exists here, so consent is not required and ads may be
 * requested.
 */
package com.google.android.ump;

public class ConsentInformation {
    public boolean canRequestAds() {
        // Fixed; the UMP SDK's answer depends on the stored consent.
        return true;
    }
}
