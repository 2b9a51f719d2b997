/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.adsession;

import java.util.UUID;

/**
 * An ad session, with its own id and the publisher of its state.
 */
public class a_2 {
    private final String adSessionId = UUID.randomUUID().toString();
    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
