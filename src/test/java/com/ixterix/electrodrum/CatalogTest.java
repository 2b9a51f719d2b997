/*
 * Robolectric tests of the more-apps grid against a MockWebServer that the app reaches through the
 * catalog.url property. Each test sets answer, the body returned for any POST, starts MainActivity
 * and waits until the call ends in a visible grid or a toast; other requests, such as icon GETs,
 * get 404.
 */
package com.ixterix.electrodrum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class CatalogTest {
    /**
     * Entries with this URL are expected to be left out of the grid.
     */
    private static final String OWN_APP = "https://play.google.com/store/apps/details?id=com.ixterix.electrodrum";

    private final MockWebServer server = new MockWebServer();
    /**
     * The property from before the test, put back in stopCatalog.
     */
    private final String configuredUrl = System.getProperty("catalog.url");
    private String answer;

    @Before
    public void startCatalog() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("POST") ? new MockResponse().setBody(answer) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before any activity starts; APIClient reads it each time it builds a client, and the
        // POST goes to this base plus moreapps.
        System.setProperty("catalog.url", server.url("/moreapp/api/home/").toString());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopCatalog() throws Exception {
        server.shutdown();
        System.setProperty("catalog.url", configuredUrl);
    }

    private static void awaitAnswer(MainActivity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.moreapp_recycle);
        // The call runs on a network thread, so real time must pass: at most 250 rounds of 20 ms,
        // about 5 s, ending as soon as the grid shows or any toast appears, with each idle
        // delivering a callback posted to the main looper.
        for (int i = 0; i < 250 && grid.getVisibility() != View.VISIBLE && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Half a second more of looper time lets work queued after the answer finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * One catalog entry in the answer's JSON, with the relative icon path icons/<name>.png.
     */
    private static String app(String name, String url) {
        return "{\"ringtone_name\": \"" + name + "\", \"ringtone_url\": \"" + url + "\", \"ringtone_image_url\": \"icons/" + name + ".png\"}";
    }

    @Test
    public void gridFillsFromCatalogWithoutThisAppAndOpensTappedApp() throws Exception {
        answer = "{\"status\": true, \"message\": \"ok\", \"data\": [" + app("Piano", "https://play.google.com/store/apps/details?id=com.example.piano") + ", "
                + app("Electro Drum", OWN_APP) + ", " + app("Tabla", "https://play.google.com/store/apps/details?id=com.example.tabla") + "]}";
        MainActivity activity = MainActivityTest.start();
        awaitAnswer(activity);

        assertEquals("/moreapp/api/home/moreapps", server.takeRequest().getPath());
        RecyclerView grid = activity.findViewById(R.id.moreapp_recycle);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.static_moreapp).getVisibility());
        // Three entries minus this app's own leave Piano at position 0 and Tabla at 1.
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tabla", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusedOrUnreachableCatalogKeepsStaticPanel() throws Exception {
        answer = "{\"status\": false, \"message\": \"No apps today\", \"data\": []}";
        MainActivity refused = MainActivityTest.start();
        awaitAnswer(refused);
        assertEquals("No apps today", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.static_moreapp).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.moreapp_recycle).getVisibility());

        // Without the reset, the previous toast would end the next wait at once.
        ShadowToast.reset();
        // Once shut down, the server refuses the next POST, which is expected to bring the
        // connection-error toast.
        server.shutdown();
        MainActivity unreachable = MainActivityTest.start();
        awaitAnswer(unreachable);
        assertEquals("Can't connect to server", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unreachable.findViewById(R.id.static_moreapp).getVisibility());
        assertEquals(View.GONE, unreachable.findViewById(R.id.moreapp_recycle).getVisibility());
    }
}
