/* Stand-in for the Facebook Audience Network SDK (no ad server here): only the members that the app calls; every load answers, on the main thread, as a network with no ad to give. */
package com.facebook.ads;

public class AdSettings {
    /** Marks a device that gets test ads; with no ads here, there is nothing to mark. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
