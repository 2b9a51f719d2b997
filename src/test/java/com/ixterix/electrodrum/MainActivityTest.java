/*
 * Robolectric tests of MainActivity on a 1280x720 landscape screen: the splash, the buttons' store
 * and share intents, the daily 21:40 alarm and its notification, and the exit dialog. start()
 * builds the launcher activity through its full setup and is shared by the other test classes;
 * tests drive it with clicks and main-looper idling, and read started intents, scheduled alarms
 * and dialogs from Robolectric's shadows.
 */
package com.ixterix.electrodrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MainActivityTest {
    static MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start, resume and the rest, so the layout and click listeners are
        // ready on return.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static String clickAndGetStartedUri(MainActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Takes the intent that the click started and returns its data URI as text.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Keeps what the app last asked of WebView debugging, which Robolectric's own shadow drops. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Null until the app calls the method, so FALSE in the test means the app turned debugging
         * off itself.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    /** A zone in which it is now the given hour. */
    private static TimeZone zoneWhereNowIs(int hour) {
        // Minutes since midnight UTC, 0 to 1439.
        long utcMinutes = System.currentTimeMillis() / 60000 % 1440;
        // The offset in minutes, folded into -720 to 719 and then made milliseconds. With UTC
        // 10:00 (600) and hour 23: 1380 - 600 + 720 = 1500, mod 1440 gives 60, minus 720 gives
        // -660, so UTC-11, where it is 23:00.
        return new SimpleTimeZone((int) (Math.floorMod(hour * 60 - utcMinutes + 720, 1440) - 720) * 60000, "now " + hour);
    }

    @Test
    @Config(shadows = DebuggingWebView.class)
    public void startHidesSplash() {
        MainActivity activity = start();
        assertEquals(Boolean.FALSE, DebuggingWebView.debugging); // a release build: no WebView debugging
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
        // 8.1 s of looper time, by which the splash is expected to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void startButtonOpensDrumScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.start).performClick();
        assertEquals(DrumScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoIconsAndMoreOpenStorePages() {
        MainActivity activity = start();
        assertEquals("market://details?id=com.example.piano", clickAndGetStartedUri(activity, R.id.piano));
        assertEquals("market://details?id=com.example.tabla", clickAndGetStartedUri(activity, R.id.tabla));
        assertEquals("market://details?id=com.example.speedcard", clickAndGetStartedUri(activity, R.id.speed_card));
        // The More button opens a store search by publisher rather than an app page.
        assertEquals("market://search?q=pub:Example+Studio", clickAndGetStartedUri(activity, R.id.moreNmore));
    }

    @Test
    public void shareSendsText() {
        MainActivity activity = start();
        activity.findViewById(R.id.share_btn).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void dailyAlarmAt2140PostsNotification() throws Exception {
        MainActivity activity = start();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar trigger = Calendar.getInstance();
        // The trigger time is read in the default zone, so 21:40 is local time.
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(40, trigger.get(Calendar.MINUTE));

        // Fires the alarm's PendingIntent by hand; idling then lets it post notification 1212.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getNotification(1212);
        assertTrue(Arrays.asList("Piano", "Tabla", "Speed Card", "Electro Drum").contains(shadowOf(posted).getContentTitle().toString()));
        // The posted notification's channel must exist on the manager.
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void alarmIsSetOnceForTheNext2140() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // At 23:00 today's 21:40 has passed, so the alarm must be for tomorrow, after now.
            TimeZone.setDefault(zoneWhereNowIs(23));
            long now = System.currentTimeMillis();
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(start().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
            assertTrue(alarm.getTriggerAtMs() > now);

            TimeZone.setDefault(zoneWhereNowIs(10));
            // The first alarm was taken off the list by getNextScheduledAlarm, so none here means
            // a start at 10:00 set no second alarm.
            assertNull(shadowOf(start().getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void backShowsExitDialogWithAdmobBannerAndYesClosesApp() {
        MainActivity activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LinearLayout slot = dialog.findViewById(R.id.adViewFacebook);
        // The exit dialog's ad slot holds an AdMob AdView as its first child, with the banner unit
        // from the app's strings.
        assertEquals(activity.getString(R.string.banner_admob), ((AdView) slot.getChildAt(0)).getAdUnitId());

        // Yes ends with System.exit(0): caught here, so that the test run goes on.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, including the test's own call that puts the previous
            // manager back.
            @Override
            public void checkPermission(Permission permission) {
            }

            // Turns System.exit into an exception carrying the status, which the test reads back
            // as exit 0.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.button).performClick();
            fail("Yes did not close the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Put back even when the click fails, so later code runs under the previous manager.
            System.setSecurityManager(none);
        }
        // Yes is expected to dismiss the dialog and finish the activity before it exits.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
