/*
 * Robolectric tests of DrumScreen, reached by clicking start on MainActivity and building the
 * intent it started. Taps are single ACTION_DOWN events, and sounds are checked through the
 * shadows of spool and spool1 on the static MusicManager instance.
 */
package com.ixterix.electrodrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DrumScreenTest {
    private DrumScreen drum;

    @Before
    public void openDrumScreen() {
        // Cleared before the screens start; played() then reads whatever instance they put in the
        // field.
        MusicManager.musicManager = null;
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.start).performClick();
        drum = Robolectric.buildActivity(DrumScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void tap(int padId) {
        // A down event alone, at 0,0 and time 0, is expected to play the pad's sample.
        drum.findViewById(padId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static boolean played(int rawId) {
        return shadowOf(MusicManager.musicManager.spool).wasResourcePlayed(rawId);
    }

    @Test
    public void padPlaysSampleOfChosenKit() {
        tap(R.id.button1);
        assertTrue(played(R.raw.drum00));

        // Picking kit 1 changes the pads' background and samples: button8 gets button1 and plays
        // drum08, while kit 2 gives button2 and track38.
        drum.findViewById(R.id.radio1).performClick();
        View pad = drum.findViewById(R.id.button8);
        assertEquals(R.drawable.button1, shadowOf(pad.getBackground()).getCreatedFromResId());
        tap(R.id.button8);
        assertTrue(played(R.raw.drum08));

        drum.findViewById(R.id.radio2).performClick();
        assertEquals(R.drawable.button2, shadowOf(pad.getBackground()).getCreatedFromResId());
        tap(R.id.button8);
        assertTrue(played(R.raw.track38));
    }

    @Test
    public void kitSwitchWithNoInterstitialLoadedKeepsPadsPlaying() {
        for (int i = 0; i < 4; i++) {
            drum.findViewById(R.id.radio2).performClick();
            drum.findViewById(R.id.radio0).performClick();
        }
        // Called with no interstitial loaded; the pads are expected to keep button_press and still
        // play.
        MainActivity.showInterstitial();
        assertEquals(R.drawable.button_press, shadowOf(drum.findViewById(R.id.button5).getBackground()).getCreatedFromResId());
        tap(R.id.button5);
        assertTrue(played(R.raw.aaauuooo));
    }

    @Test
    public void songButtonPlaysSong() {
        drum.findViewById(R.id.music12_img).performClick();
        // The song plays on the second pool, spool1, not the pad pool.
        assertTrue(shadowOf(MusicManager.musicManager.spool1).wasResourcePlayed(R.raw.music2));
    }
}
