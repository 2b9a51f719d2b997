/* Stand-in for the Facebook Audience Network SDK (no ad server here): only the members that the app calls; every load answers, on the main thread, as a network with no ad to give. */
package com.facebook.ads;

/** An ad unit, handed back to the listeners. */
public interface Ad {
}
