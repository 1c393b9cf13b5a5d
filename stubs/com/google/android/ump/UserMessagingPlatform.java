/*
 * Stand-in for the User Messaging Platform (com.google.android.ump), which no registry here serves.
 */
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
