/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.walking.async;

import android.os.AsyncTask;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A task that publishes one state to the ad sessions whose ids it is given: doInBackground gives
 * the state to publish, or null for none, and onPostExecute publishes it.
 */
public abstract class a_2 extends AsyncTask<Object, Void, String> {
    /** Holds the previously published state. */
    protected final b_2.b_3 b;
    /** The ids of the sessions to publish to. */
    protected final HashSet<String> c_2;
    /** The state. */
    protected final JSONObject d;
    /** The time of the state, passed on with it. */
    protected final long e;

    public a_2(b_2.b_3 b, HashSet<String> c_2, JSONObject d, long e) {
        this.b = b;
        this.c_2 = c_2;
        this.d = d;
        this.e = e;
    }
}
