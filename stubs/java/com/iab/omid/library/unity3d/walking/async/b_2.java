/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.walking.async;

import org.json.JSONObject;

/**
 * The publishing tasks' side; here only its holder of the previously published state.
 */
public class b_2 {
    public static class b_3 {
        private JSONObject previousState;

        public JSONObject a() {
            return previousState;
        }

        public void a(JSONObject state) {
            previousState = state;
        }
    }
}
