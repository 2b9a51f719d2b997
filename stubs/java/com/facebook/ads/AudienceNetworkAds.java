/* Stand-in for the Facebook Audience Network SDK (no ad server here): only the members that the app calls; every load answers, on the main thread, as a network with no ad to give. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Sets the SDK up; there is nothing to set up here. */
    public static void initialize(Context context) {
    }
}
