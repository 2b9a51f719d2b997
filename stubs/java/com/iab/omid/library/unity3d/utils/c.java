/* Stand-in for the ad SDK's measurement library (not rebuilt here): only the members that walking.async.e_2 and f_2 use. */
package com.iab.omid.library.unity3d.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class c {
    /**
     * Whether two states match by content: the same keys with matching values, whatever their
     * order. A missing state matches none but another missing one.
     */
    public static boolean h(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.length() != second.length()) {
            return false;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!second.has(key) || !matches(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return h((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                if (!matches(firstArray.opt(i), secondArray.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first.equals(second);
    }
}
