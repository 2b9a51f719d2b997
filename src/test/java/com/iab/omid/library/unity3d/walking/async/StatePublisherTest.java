/*
 * Robolectric tests that run the e_2 and f_2 tasks over two registered ad sessions and check which
 * session's publisher ends up with the JSON state and timestamp. Only one session's id goes into
 * the id set, so the other session's publisher is expected to stay empty.
 */
package com.iab.omid.library.unity3d.walking.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.iab.omid.library.unity3d.adsession.AdSessionStatePublisher;
import com.iab.omid.library.unity3d.internal.c;

import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatePublisherTest {
    private final com.iab.omid.library.unity3d.adsession.a_2 listed = new com.iab.omid.library.unity3d.adsession.a_2();
    private final com.iab.omid.library.unity3d.adsession.a_2 other = new com.iab.omid.library.unity3d.adsession.a_2();
    private final HashSet<String> ids = new HashSet<>();

    @Before
    public void registerSessions() {
        // Cleared first so that sessions left by an earlier test are not in the collection.
        c.c().b().clear();
        c.c().b().add(listed);
        c.c().b().add(other);
        ids.add(listed.getAdSessionId());
    }

    /**
     * get() waits for the background part, but the task's main-thread step is posted to the main
     * looper, so idling it runs that step before any assert.
     */
    private static void run(AsyncTask<Object, Void, String> task) throws Exception {
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void e2PublishesEveryStateToListedSessionsOnly() throws Exception {
        JSONObject state = new JSONObject("{\"views\": [1, 2]}");
        run(new e_2(new b_2.b_3(), ids, state, 42L));
        AdSessionStatePublisher publisher = listed.getAdSessionStatePublisher();
        assertEquals(state.toString(), publisher.getLastState());
        assertEquals(42L, publisher.getLastTimestamp());
        assertNull(other.getAdSessionStatePublisher().getLastState());
    }

    @Test
    public void f2PublishesNewStateOnceAndSkipsRepeat() throws Exception {
        b_2.b_3 previous = new b_2.b_3();
        AdSessionStatePublisher publisher = listed.getAdSessionStatePublisher();
        run(new f_2(previous, ids, new JSONObject("{\"views\": 1}"), 1L));
        assertEquals("{\"views\":1}", publisher.getLastState());

        // Same previous object and equal JSON: the timestamp is expected to stay 1, so the repeat
        // is skipped.
        run(new f_2(previous, ids, new JSONObject("{\"views\": 1}"), 2L));
        assertEquals(1L, publisher.getLastTimestamp());

        // A changed state counts as new and is expected to reach the listed session.
        run(new f_2(previous, ids, new JSONObject("{\"views\": 2}"), 3L));
        assertEquals("{\"views\":2}", publisher.getLastState());
        assertNull(other.getAdSessionStatePublisher().getLastState());
    }
}
