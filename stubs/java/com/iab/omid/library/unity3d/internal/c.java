/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.internal;

import com.iab.omid.library.unity3d.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The registry of the running ad sessions.
 */
public class c {
    private static final c instance = new c();

    private final ArrayList<a_2> sessions = new ArrayList<>();

    public static c c() {
        return instance;
    }

    /** The running sessions; a session is added here when it starts. */
    public Collection<a_2> b() {
        return sessions;
    }
}
