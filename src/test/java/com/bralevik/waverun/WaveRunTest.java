/*
 * Drives a real WaveRun through the headless setup. Each test starts from cleared preferences and
 * a new game whose menus have had one second to slide in, then acts through taps on the game's
 * input processor or button ids passed to onTouchUp. Time moves only through frames, and checks
 * read actors, Prefs and private menu fields. A Gameplay run adds 10 score per second and ends
 * after 10 seconds, so an untouched run ends with 100.
 */
package com.bralevik.waverun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevik.waverun.ui.MenuMusicGallery;
import com.bralevik.waverun.ui.MenuPause;
import com.bralevik.waverun.ui.MenuSummary;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.ButtonWithText;
import com.bralevik.waverun.ui.components.TextItem;
import com.bralevik.waverun.ui.components.ToggleButton;
import com.bralevik.waverun.utils.Prefs;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.bralevik.waverun.TestGdx.field;
import static org.junit.Assert.*;

/**
 * The game's jobs, each as a player reaches it: through the input the game sets, or the ids its
 * buttons hand to onTouchUp.
 */
public class WaveRunTest {

    /**
     * The billing refuses every purchase until a test calls setPaying(true), and the same object
     * goes to every game a test starts.
     */
    private DesktopBilling billing;
    private WaveRun game;

    @BeforeClass
    public static void startGdx() {
        TestGdx.start();
    }

    @Before
    public void startGame() {
        // Clearing the same preferences Prefs uses keeps one test's choices, purchases and records
        // out of the next test.
        Gdx.app.getPreferences("waverun").clear();
        billing = new DesktopBilling();
        game = start();
    }

    /**
     * Each call builds a whole new game whose create takes over the input processor, so after a
     * second start taps reach only the new game.
     */
    private WaveRun start() {
        WaveRun started = new WaveRun(billing);
        started.create();
        started.resize(WaveRun.width, WaveRun.height);
        // One second lets the menus finish sliding in before any check.
        frames(started, 1f);
        return started;
    }

    private static void frames(WaveRun game, float seconds) {
        // Calls render once per FRAME of time, so 1 second is 4 frames and 3.5 seconds is 14.
        for (float time = 0; time < seconds; time += TestGdx.FRAME) {
            game.render();
        }
    }

    /** A tap at a spot of the 1920 x 1080 screen, y counted from the bottom. */
    private void tap(int x, int y) {
        // Screen input counts y from the top, hence the flip; touchUp follows so that buttons,
        // which act on touch-up, fire.
        Gdx.input.getInputProcessor().touchDown(x, WaveRun.height - y, 0, 0);
        Gdx.input.getInputProcessor().touchUp(x, WaveRun.height - y, 0, 0);
    }

    private static String text(Object item) throws Exception {
        // The text field is read from TextItem for text items and from ButtonWithText for
        // everything else.
        return (String) field(item, item instanceof TextItem ? TextItem.class : ButtonWithText.class, "text");
    }

    private Object gallery(String name) throws Exception {
        return field(game.gallery, MenuMusicGallery.class, name);
    }

    private String summary(String name) throws Exception {
        return text(field(game.summary, MenuSummary.class, name));
    }

    private Music song(int song) {
        return game.assets.get(WaveRun.songFile(song), Music.class);
    }

    @Test
    public void startSlidesInTheTitleAndTheMainMenu() {
        assertEquals(WaveRun.height - 250, game.title.getChildren().first().getY(), 0.01f);
        for (Actor item : game.mainMenu.getChildren()) {
            assertTrue(item.getY() >= 0 && item.getY() < WaveRun.height);
        }
    }

    @Test
    public void togglesFlipTheirChoiceAndIconAndKeepItAfterARestart() throws Exception {
        // These are the sound, music and colour-blind toggles, shown at x 50, 200 and 1750 and y
        // 910, so each tap lands 60 right of and 60 above a toggle's corner.
        int[] spotsX = {110, 260, 1810};
        for (int x : spotsX) tap(x, 970);
        assertTrue(Prefs.isMutedSound() && Prefs.isMutedMusic() && Prefs.isColorBlindOn());

        // A new game on the same stored flags must show the second icon at once, and one tap
        // returns each toggle to its first icon and clears its flag.
        game = start();
        for (int x : spotsX) {
            // stage.hit takes stage coordinates, so y stays 970 here without the flip.
            Actor toggle = game.stage.hit(x, 970, true);
            assertSame(field(toggle, ToggleButton.class, "secondTexture"), field(toggle, Button.class, "texture"));
            tap(x, 970);
            assertSame(field(toggle, ToggleButton.class, "firstTexture"), field(toggle, Button.class, "texture"));
        }
        assertFalse(Prefs.isMutedSound() || Prefs.isMutedMusic() || Prefs.isColorBlindOn());
    }

    @Test
    public void songPickerOpensMarksThePickAndCloses() throws Exception {
        game.onTouchUp(Button.BT_MUSIC);
        frames(game, 1f);
        ButtonWithText song1 = (ButtonWithText) gallery("btSong1");
        ButtonWithText random = (ButtonWithText) gallery("btSongRandom");
        // After one second the song buttons have reached y = 475 and the title has left the top of
        // the screen.
        assertEquals(475, song1.getY(), 0.01f);
        assertTrue(game.title.getChildren().first().getY() > WaveRun.height);
        // The selected song, 1 by default, is marked by scale 0.7 and red, while unbought songs 2
        // and 3 show a price.
        assertEquals(0.7f, song1.getScaleX(), 0f);
        assertEquals(Color.RED, field(song1, ButtonWithText.class, "color"));
        assertEquals("$1.99", text(gallery("btSong2")));
        assertEquals("$1.99", text(gallery("btSong3")));

        // Picking random moves the mark to the random button, and song 1 goes back to scale 1.
        game.onTouchUp(Button.BT_SONG_RANDOM);
        assertEquals(0, Prefs.getSelectedSong());
        assertEquals(0.7f, random.getScaleX(), 0f);
        assertEquals(1f, song1.getScaleX(), 0f);

        game.onTouchUp(Button.BT_BACK_MUSIC);
        frames(game, 1f);
        // Closing sends the song buttons 250 above the top edge and brings the title back.
        assertEquals(WaveRun.height + 250, song1.getY(), 0.01f);
        assertEquals(WaveRun.height - 250, game.title.getChildren().first().getY(), 0.01f);
    }

    @Test
    public void aSongIsBoughtOnlyWhenTheStorePays() throws Exception {
        // Refused by the store: the song is not bought, the price stays and the selection is still
        // 1.
        game.onTouchUp(Button.BT_SONG_2);
        assertFalse(Prefs.isSong2Purchased());
        assertEquals("$1.99", text(gallery("btSong2")));
        assertEquals(1, Prefs.getSelectedSong());

        billing.setPaying(true);
        // Paid: song 2 is bought and shows its title, but the selection stays 1 until a second
        // tap.
        game.onTouchUp(Button.BT_SONG_2);
        assertTrue(Prefs.isSong2Purchased());
        assertEquals("Let's Make It", text(gallery("btSong2")));
        assertEquals(1, Prefs.getSelectedSong());
        game.onTouchUp(Button.BT_MUSIC);
        frames(game, 1f);
        assertEquals(WaveRun.height + 250, ((Actor) gallery("btPlaySong2")).getY(), 0.01f);

        game.onTouchUp(Button.BT_SONG_2);
        assertEquals(2, Prefs.getSelectedSong());
    }

    @Test
    public void restoreMarksTheSongsTheStoreSaysAreOwned() throws Exception {
        billing.setPaying(true);
        // The song is owned only in the billing object, so Prefs knows nothing of it until restore
        // asks.
        billing.purchase(3); // bought before, on another device
        game.onTouchUp(Button.BT_RESTORE);
        assertTrue(Prefs.isSong3Purchased());
        assertFalse(Prefs.isSong2Purchased());
        assertEquals("Robot Race", text(gallery("btSong3")));
    }

    @Test
    public void previewPlaysThatSongUnlessMusicIsMuted() {
        // The preview plays the loaded asset itself, so the test compares instances.
        game.onTouchUp(Button.BT_SONG_PLAY_3);
        assertSame(song(3), game.music);
        game.onTouchUp(Button.BT_BACK_MUSIC);
        assertNull(game.music);

        Prefs.setMutedMusic(true);
        // When music is muted, playSong returns before loading, which leaves music null.
        game.onTouchUp(Button.BT_SONG_PLAY_2);
        assertNull(game.music);
    }

    @Test
    public void aLevelCountsDownRunsAndEndsInTheSummaryThatKeepsTheRecord() throws Exception {
        // (360, 520) lies 150 right of and 100 above Level 1's shown corner at (210, 420).
        tap(360, 520); // Level 1
        // Half a second in, the 3 is visible and the 3-second delay before the run has not yet
        // passed.
        frames(game, 0.5f);
        assertTrue(game.countdown[0].getColor().a > 0f);
        assertNull(game.run);
        // 3.5 seconds after the tap, the run has started with the default song 1.
        frames(game, 3f);
        assertSame(song(1), game.music);
        // Two taps on the middle of the screen hit no button, so each adds one point.
        tap(960, 540);
        tap(960, 540);
        // The run lasts 10 seconds at 10 score per second, giving 100; adding 2 * 300 = 600 for
        // points makes 700, the first LEVEL_1 record.
        frames(game, 10f);

        assertNull(game.run);
        assertNull(game.music);
        assertEquals("100", summary("score"));
        assertEquals("2   300 = 600", summary("points"));
        assertEquals("700", summary("sum"));
        assertEquals("new record!", summary("record"));
        assertEquals(700, Prefs.getRecordFor(Level.Stage.LEVEL_1));

        // 13.5 seconds cover the 3-second countdown and the 10-second run; with no taps the sum is
        // 100, below 700, so the record stays.
        game.onTouchUp(Button.BT_RESTART);
        frames(game, 13.5f);
        assertEquals("100", summary("sum"));
        assertEquals("record = 700", summary("record"));
        assertEquals(700, Prefs.getRecordFor(Level.Stage.LEVEL_1));
    }

    @Test
    public void aRandomStageShowsItsAverageAfterFiveRunsOfTheSongsOwned() throws Exception {
        // A random song with only song 1 bought means every run plays song 1.
        Prefs.setSelectedSong(0);
        game.onTouchUp(Button.BT_LEVEL_RANDOM_1);
        // Six runs: five score 100, and the sixth has a tap, giving 100 + 300 = 400; 900 / 6 = 150
        // is the stored average.
        for (int runs = 0; runs < 6; runs++) {
            if (runs > 0) game.onTouchUp(Button.BT_RESTART);
            // 3.5 seconds cover the countdown and the start of the run, then 10 more seconds
            // finish it.
            frames(game, 3.5f);
            assertSame(song(1), game.music);
            if (runs == 5) tap(960, 540);
            frames(game, 10f);
            if (runs == 0) assertEquals("play 5 times to see average", summary("record"));
        }
        assertEquals("average increased - 100", summary("record"));
        assertEquals(150, Prefs.getAvgForRandom(Level.Stage.LEVEL_RANDOM_1));
    }

    @Test
    public void pauseHoldsTheRunUntilATapAndItsBackButtonLeavesIt() throws Exception {
        // 5 seconds are 3 of countdown and about 2 of run, so the score has grown but the run is
        // far from its end.
        game.onTouchUp(Button.BT_LEVEL_2);
        frames(game, 5f);
        // pause takes the run off the stage, so 3 more seconds leave the score unchanged while the
        // pause menu slides in.
        game.pause();
        int score = game.level.score.getScore();
        frames(game, 3f);
        assertEquals(score, game.level.score.getScore());
        assertEquals(WaveRun.height - 110, ((Actor) field(game.pauseMenu, MenuPause.class, "pause")).getY(), 0.01f);

        // This tap resumes and is not counted as a point; the score then grows again.
        tap(960, 540);
        frames(game, 1f);
        assertEquals(0, game.level.player.getPoints());
        assertTrue(game.level.score.getScore() > score);

        game.pause();
        frames(game, 1f);
        // The back button ends the run with no summary and no stored record and brings the title
        // back.
        tap(150, 125); // the back button
        // 12 seconds are longer than any run, which shows that no run ends later.
        frames(game, 12f);
        assertNull(game.run);
        assertEquals("", summary("sum"));
        assertEquals(0, Prefs.getRecordFor(Level.Stage.LEVEL_2));
        assertEquals(WaveRun.height - 250, game.title.getChildren().first().getY(), 0.01f);
    }

    @Test
    public void aMatchSummaryHasNoRestartAndNoRecordLine() throws Exception {
        // MATCH is reached here only by calling summary.show directly, with 120 score and 3
        // points: 120 + 900 = 1020.
        Level match = new Level(Level.Stage.MATCH);
        match.score.add(120);
        for (int i = 0; i < 3; i++) match.player.addPoint();
        game.summary.show(match);
        frames(game, 3f);
        assertEquals("120", summary("score"));
        assertEquals("3   300 = 900", summary("points"));
        assertEquals("1020", summary("sum"));
        assertEquals("", summary("record"));
        // The restart button stays at its hidden y of -350.
        assertEquals(-350, ((Actor) field(game.summary, MenuSummary.class, "btRestart")).getY(), 0.01f);
    }
}
