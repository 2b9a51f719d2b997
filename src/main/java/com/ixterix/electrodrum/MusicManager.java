/*
 * Loads a fixed set of raw audio resources into two SoundPool instances and exposes one method per
 * sound that plays it. The constructor fills every sound ID field, each play method passes its
 * field to the matching pool, and a static field holds the single shared instance that getInstance
 * or initInstance creates. Drum hits, tracks and effects share the fifteen-stream pool, while the
 * three songs use a one-stream pool so that no two songs are heard together. SoundPool loads
 * asynchronously, so a play call made before its sample has finished decoding gives no sound
 * rather than an error.
 */
package com.ixterix.electrodrum;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class MusicManager {

    /**
     * Pool for drum pads, tracks and effects. Up to 15 streams can sound at once, so quick pad
     * taps layer on each other until that limit is reached.
     */
    public SoundPool spool = new SoundPool(15, AudioManager.STREAM_MUSIC, 1);

    /**
     * One-stream pool for the songs, so at most one song can be audible at any moment.
     */
    public SoundPool spool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);

    /**
     * Sound IDs returned by SoundPool.load on spool. Each ID only has meaning in the pool that
     * loaded it, so these must always be played on spool and never on spool1.
     */
    private final int drum00;
    private final int drum01;
    private final int drum02;
    private final int drum03;
    private final int drum04;
    private final int drum05;
    private final int drum06;
    private final int drum07;
    private final int drum08;
    private final int drum09;
    private final int track19;
    private final int track29;
    private final int track31;
    private final int track32;
    private final int track33;
    private final int track34;
    private final int track35;
    private final int track36;
    private final int track37;
    private final int track38;
    private final int track39;

    /**
     * Effect sound IDs, also loaded into spool.
     */
    private final int khanjrilong;
    private final int aaauuooo;
    private final int bhuryuo;
    private final int error;
    private final int game_gun;
    private final int fuppp;

    /**
     * Song IDs loaded into spool1. Passing them to spool would point at a different sample or at
     * none.
     */
    private final int music1;
    private final int music2;
    private final int music3;

    /**
     * Shared instance. It stays null until getInstance or initInstance runs, and once set it is
     * never replaced, so it keeps the context it was first built with.
     */
    public static MusicManager musicManager;

    /**
     * Context used by every load call. It is only read during construction.
     */
    Context mcontext;

    /**
     * Queues all resource loads at once. Each load returns an ID immediately and decodes in the
     * background, so construction is quick but the sounds may not be playable right away.
     */
    public MusicManager(Context mcontext) {

        this.mcontext = mcontext;
        aaauuooo = spool.load(mcontext, R.raw.aaauuooo, 1);
        drum00 = spool.load(this.mcontext, R.raw.drum00, 1);
        drum01 = spool.load(this.mcontext, R.raw.drum01, 1);
        bhuryuo = spool.load(this.mcontext, R.raw.bhuryuo, 1);
        drum02 = spool.load(this.mcontext, R.raw.drum02, 1);
        error = spool.load(this.mcontext, R.raw.error, 1);
        fuppp = spool.load(this.mcontext, R.raw.fuppp, 1);
        game_gun = spool.load(this.mcontext, R.raw.game_gun, 1);
        drum03 = spool.load(this.mcontext, R.raw.drum03, 1);
        khanjrilong = spool.load(this.mcontext, R.raw.khanjrilong, 1);
        drum04 = spool.load(this.mcontext, R.raw.drum04, 1);
        drum05 = spool.load(this.mcontext, R.raw.drum05, 1);
        drum06 = spool.load(this.mcontext, R.raw.drum06, 1);
        drum07 = spool.load(this.mcontext, R.raw.drum07, 1);
        drum08 = spool.load(this.mcontext, R.raw.drum08, 1);
        drum09 = spool.load(this.mcontext, R.raw.drum09, 1);
        track19 = spool.load(this.mcontext, R.raw.track19, 1);
        track29 = spool.load(this.mcontext, R.raw.track29, 1);
        track31 = spool.load(this.mcontext, R.raw.track31, 1);
        track32 = spool.load(this.mcontext, R.raw.track32, 1);
        track33 = spool.load(this.mcontext, R.raw.track33, 1);
        track34 = spool.load(this.mcontext, R.raw.track34, 1);
        track35 = spool.load(this.mcontext, R.raw.track35, 1);
        track36 = spool.load(this.mcontext, R.raw.track36, 1);
        track37 = spool.load(this.mcontext, R.raw.track37, 1);
        track38 = spool.load(this.mcontext, R.raw.track38, 1);
        track39 = spool.load(this.mcontext, R.raw.track39, 1);

        // The songs go to the one-stream pool. The order of these three loads does not matter,
        // because each field keeps its own returned ID.
        music1 = spool1.load(this.mcontext, R.raw.song1, 1);
        music2 = spool1.load(this.mcontext, R.raw.music2, 1);
        music3 = spool1.load(this.mcontext, R.raw.song3, 1);

    }

    /**
     * Builds the instance lazily on the first call. On every later call the null check fails, so
     * the context argument is ignored.
     */
    public static MusicManager getInstance(Context context) {
        if (musicManager == null) {
            initInstance(context);
        }
        return musicManager;
    }

    /**
     * Creates the instance only if none exists, so a second call leaves the first instance and its
     * context in place.
     */
    public static void initInstance(Context context) {
        if (musicManager == null) {
            // Create the instance
            musicManager = new MusicManager(context);
        }
    }

    /**
     * Plays song1 once at full left and right volume, with priority 0, loop 0 (no repeat) and rate
     * 1 (normal speed). The returned stream ID is discarded, so nothing here can later stop that
     * particular stream.
     */
    public void music1() {
        try {
            spool1.play(music1, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same settings as music1 for the music2 resource. Because spool1 has only one
     * stream, starting this can cut off a song that is already playing.
     */
    public void music2() {
        try {
            spool1.play(music2, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void music3() {
        try {
            spool1.play(music3, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Effects use the same single-pass, full-volume settings. Any exception from the pool is
     * printed and swallowed, so a tap never crashes the caller.
     */
    public void musicaaauuooo() {

        try {
            spool.play(aaauuooo, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicbhuryuo() {

        try {
            spool.play(bhuryuo, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tap starts a new stream on spool, so the same drum hit can overlap itself until fifteen
     * streams are active.
     */
    public void musicdrum00() {

        try {
            spool.play(drum00, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum01() {

        try {
            spool.play(drum01, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum02() {

        try {
            spool.play(drum02, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum03() {

        try {
            spool.play(drum03, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum04() {

        try {
            spool.play(drum04, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum05() {

        try {
            spool.play(drum05, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum06() {

        try {
            spool.play(drum06, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum07() {

        try {
            spool.play(drum07, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum08() {

        try {
            spool.play(drum08, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicdrum09() {

        try {
            spool.play(drum09, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicerror() {

        try {
            spool.play(error, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicfuppp() {

        try {
            spool.play(fuppp, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musicgame_gun() {

        try {
            spool.play(game_gun, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void musickhanjrilong() {

        try {
            spool.play(khanjrilong, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks also play on spool, so a long track holds one of the fifteen shared streams and
     * competes with drum hits for them.
     */
    public void track19() {

        try {
            spool.play(track19, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track29() {

        try {
            spool.play(track29, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track31() {

        try {
            spool.play(track31, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track32() {

        try {
            spool.play(track32, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track33() {

        try {
            spool.play(track33, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track34() {

        try {
            spool.play(track34, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track35() {

        try {
            spool.play(track35, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track36() {

        try {
            spool.play(track36, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track37() {

        try {
            spool.play(track37, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track38() {

        try {
            spool.play(track38, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void track39() {

        try {
            spool.play(track39, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
    }

}
