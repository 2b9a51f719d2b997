/*
 * Serializes state d in the background only when utils.c.h reports that d does not match the state
 * held by b. In that case it stores d in b and returns the string. On completion, it passes the
 * string with e to publisher method b of each registered session whose id is in c_2.
 */
package com.iab.omid.library.unity3d.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes the state only when it is not matched by the stored previous state.
 */
public class f_2 extends com.iab.omid.library.unity3d.walking.async.a_2 {
    public f_2(b_2.b_3 handler, HashSet<String> ids, JSONObject json, long duration) {
        super(handler, ids, json, duration);
    }

    @Override
    protected String doInBackground(Object... params) {
        if (com.iab.omid.library.unity3d.utils.c.h(d, b.a())) {
            // Null marks a matching state, so nothing is stored or published.
            return null;
        }

        // remember this state for the next comparison
        b.a(d);
        return d.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        // TextUtils.isEmpty is true for null, so a matching state skips publishing, yet the base
        // post-execute step still runs.
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }

        super.onPostExecute(result);
    }

    private void b(String result) {
        com.iab.omid.library.unity3d.internal.c registry = com.iab.omid.library.unity3d.internal.c.c();

        if (registry != null) {
            for (com.iab.omid.library.unity3d.adsession.a_2 session : registry.b()) {

                if (c_2.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(result, e);
                }
            }
        }
    }
}
