/*
 * Reads and writes every setting and result in one libGDX Preferences file named waverun. Each
 * setter flushes at once, so a value is written out as soon as it is set, and each getter gives a
 * default when its key is absent. Results are keyed by the stage's enum name, for example
 * recordLEVEL_1 or runsLEVEL_RANDOM_1.
 */
package com.bralevik.waverun.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bralevik.waverun.Level;

/**
 * The player's choices and results, kept in libGDX Preferences so that they last between starts.
 */
public class Prefs {

    /**
     * The preferences are looked up on every call and not kept, so Gdx.app must already exist
     * before any method here is used.
     */
    private static Preferences prefs() {
        return Gdx.app.getPreferences("waverun");
    }

    private static void putBoolean(String key, boolean value) {
        prefs().putBoolean(key, value).flush();
    }

    private static void putInteger(String key, int value) {
        prefs().putInteger(key, value).flush();
    }

    /**
     * 0 for random, 1 to 3 for a song; song 1, the free one, until another is picked.
     */
    public static int getSelectedSong() {
        return prefs().getInteger("selectedSong", 1);
    }

    public static void setSelectedSong(int song) {
        putInteger("selectedSong", song);
    }

    /** Song 1 is free, so it always counts as bought. */
    public static boolean isSongPurchased(int song) {
        // The key is built from the number, for example song2Purchased; for song 1 the check stops
        // at song == 1 and the key is never read.
        return song == 1 || prefs().getBoolean("song" + song + "Purchased", false);
    }

    public static void setSongPurchased(int song) {
        putBoolean("song" + song + "Purchased", true);
    }

    public static boolean isSong2Purchased() {
        return isSongPurchased(2);
    }

    public static boolean isSong3Purchased() {
        return isSongPurchased(3);
    }

    public static boolean isMutedSound() {
        return prefs().getBoolean("mutedSound", false);
    }

    public static void setMutedSound(boolean muted) {
        putBoolean("mutedSound", muted);
    }

    public static boolean isMutedMusic() {
        return prefs().getBoolean("mutedMusic", false);
    }

    public static void setMutedMusic(boolean muted) {
        putBoolean("mutedMusic", muted);
    }

    public static boolean isColorBlindOn() {
        return prefs().getBoolean("colorBlind", false);
    }

    public static void setColorBlindOn(boolean on) {
        putBoolean("colorBlind", on);
    }

    /** The best total of LEVEL_1 or LEVEL_2 so far, 0 before any. */
    public static int getRecordFor(Level.Stage stage) {
        // Joining the enum to the string gives its name, so LEVEL_1 reads recordLEVEL_1.
        return prefs().getInteger("record" + stage, 0);
    }

    /**
     * For a random stage: the number of runs stored while fewer than five are, then
     * the whole-number average of their totals.
     */
    public static int getAvgForRandom(Level.Stage stage) {
        int runs = prefs().getInteger("runs" + stage, 0);
        // With 3 runs stored this returns 3; with 6 runs whose totals add up to 900 it returns 900
        // / 6 = 150, with integer division rounding down.
        if (runs < 5) return runs;
        return prefs().getInteger("total" + stage, 0) / runs;
    }

    /**
     * Keeps a run's total: as the record of LEVEL_1 or LEVEL_2 when it beats it, and counted
     * into the average of a random stage.
     */
    public static void storeResult(Level.Stage stage, int total) {
        // MATCH has no case, so its totals are never stored.
        switch (stage) {
            case LEVEL_1:
            case LEVEL_2:
                // Only a strictly higher total replaces the record; a tie keeps the old one.
                if (total > getRecordFor(stage)) putInteger("record" + stage, total);
                break;
            case LEVEL_RANDOM_1:
            case LEVEL_RANDOM_2:
                // The run count and the sum of totals are stored, not the average, so each run
                // adds exactly; each of the two is flushed separately.
                putInteger("runs" + stage, prefs().getInteger("runs" + stage, 0) + 1);
                putInteger("total" + stage, prefs().getInteger("total" + stage, 0) + total);
                break;
        }
    }
}
