/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.adsession;

/**
 * Hands a session's published state to the measurement script in the ad's web view. The script
 * is not rebuilt here: the publisher keeps what it was last given.
 */
public class AdSessionStatePublisher {
    private String lastState;
    private long lastTimestamp;

    /** Publishes a whole state. */
    public void a(String state, long timestamp) {
        lastState = state;
        lastTimestamp = timestamp;
    }

    /** Publishes a state that differs from the previous one. */
    public void b(String state, long timestamp) {
        a(state, timestamp);
    }

    public String getLastState() {
        return lastState;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
