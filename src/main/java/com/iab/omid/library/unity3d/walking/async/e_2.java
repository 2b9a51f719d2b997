/*
 * Serializes state d to a string in the background and, on completion, passes that string with e
 * to publisher method a of each registered ad session whose id is in c_2. The base class's
 * post-execute step runs after publishing.
 */
package com.iab.omid.library.unity3d.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes the whole state without comparing it to the previous one.
 */
public class e_2 extends com.iab.omid.library.unity3d.walking.async.a_2 {
    public e_2(b_2.b_3 handler, HashSet<String> ids, JSONObject json, long duration) {
        super(handler, ids, json, duration);
    }

    @Override
    protected String doInBackground(Object... params) {
        return d.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        b(result);

        super.onPostExecute(result);
    }

    private void b(String result) {
        com.iab.omid.library.unity3d.internal.c registry = com.iab.omid.library.unity3d.internal.c.c();

        // If c() returns null, nothing is published and the base post-execute still runs.
        if (registry != null) {
            for (com.iab.omid.library.unity3d.adsession.a_2 session : registry.b()) {

                if (c_2.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(result, e);
                }
            }
        }
    }
}
