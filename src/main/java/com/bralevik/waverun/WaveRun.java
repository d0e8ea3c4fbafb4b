/*
 * Runs the whole game on one scene2d Stage. create loads the three songs and builds every menu and
 * the countdown once, and from then on menus only slide in and out. Input goes to the stage first,
 * whose buttons report their ids to onTouchUp, so only touches no actor handled fall through to
 * touchDown. A level goes startLevel, then a three-second countdown, then a Gameplay actor on the
 * stage, then endRun and the summary; run, paused, level and music are the state these steps
 * share. Pausing takes the Gameplay actor off the stage so it stops acting, and a tap puts it
 * back.
 */
package com.bralevik.waverun;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.MenuMain;
import com.bralevik.waverun.ui.MenuMusicGallery;
import com.bralevik.waverun.ui.MenuPause;
import com.bralevik.waverun.ui.MenuSummary;
import com.bralevik.waverun.ui.MenuTitle;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.CountItem;
import com.bralevik.waverun.utils.Prefs;

/**
 * The game: lays every menu out on a 1920 x 1080 virtual screen, answers their buttons and runs
 * the levels. A touch that hits no button reaches touchDown.
 */
public class WaveRun extends InputAdapter implements ApplicationListener, IController {

    /**
     * Size of the virtual screen the FitViewport lays out; every menu position and the tests' tap
     * spots use these units, with y counted from the bottom.
     */
    public static final int width = 1920;
    public static final int height = 1080;

    private IBilling billing;
    /**
     * These fields are package-private, and WaveRunTest reads stage, assets, the menus, countdown,
     * level, run and music directly.
     */
    Stage stage;
    private BitmapFont font;
    AssetManager assets;
    MenuTitle title;
    MenuMain mainMenu;
    MenuMusicGallery gallery;
    MenuPause pauseMenu;
    MenuSummary summary;
    CountItem[] countdown;
    Level level;
    /** The run going on, null outside a run and during the countdown. */
    Gameplay run;
    /**
     * True only between pause() taking a running Gameplay off the stage and the tap or back button
     * that ends the pause; it stops a second pause() from acting and makes the next free tap
     * resume instead of score.
     */
    boolean paused;
    /** The song playing, or null. */
    Music music;

    public WaveRun(IBilling billing) {
        this.billing = billing;
    }

    @Override
    public void create() {
        // The FitViewport scales the 1920 x 1080 layout to any window and keeps its aspect ratio.
        stage = new Stage(new FitViewport(width, height));
        // The stage comes first, so a button that handles a touch consumes it and this game sees
        // only the touches no actor took.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
        font = new BitmapFont();
        assets = new AssetManager();
        // All three songs are loaded up front, bought or not, and finishLoading blocks until they
        // are ready, so assets.get in playSong always finds the file loaded.
        for (int song = 1; song <= 3; song++) {
            assets.load(songFile(song), Music.class);
        }
        assets.finishLoading();

        title = new MenuTitle(this);
        mainMenu = new MenuMain(this, font);
        gallery = new MenuMusicGallery(this, font, assets);
        pauseMenu = new MenuPause(this, font);
        summary = new MenuSummary(this, font);
        // Every menu is added once and stays on the stage; show and hide only slide their items,
        // and menus added later draw over earlier ones.
        stage.addActor(title);
        stage.addActor(mainMenu);
        stage.addActor(gallery);
        stage.addActor(pauseMenu);
        stage.addActor(summary);

        // Three items read "3", "2" and "1" (i = 0 gives 3 - 0 = 3), all centred on the screen;
        // startLevel animates them.
        countdown = new CountItem[3];
        for (int i = 0; i < countdown.length; i++) {
            countdown[i] = new CountItem(Integer.toString(3 - i), font, width * 0.5f, height * 0.5f);
            stage.addActor(countdown[i]);
        }

        showMainMenu();
    }

    /**
     * Asset key for a song number, so song 2 gives music/song_2.wav; create loads with this key
     * and playSong reads with it.
     */
    static String songFile(int song) {
        return "music/song_" + song + ".wav";
    }

    @Override
    public void render() {
        // Each frame is cleared to black, then every actor and action advances by the frame time
        // and draws; runs, countdowns and slides move only through this act call.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera, so the layout stays centred after a resize.
        stage.getViewport().update(width, height, true);
    }

    /**
     * Stops a run that is going on and shows MenuPause over it.
     */
    @Override
    public void pause() {
        // The backend also calls pause when the app goes to the background. Only a run in progress
        // can pause; run is null during the countdown, so a pause then does nothing. Taking the
        // actor off the stage stops its act calls, which freezes both its clock and the score.
        if (run != null && !paused) {
            paused = true;
            run.remove();
            if (music != null) music.pause();
            pauseMenu.show();
        }
    }

    /**
     * Returning to the app does not restart the run; it stays held until a tap.
     */
    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        font.dispose();
        assets.dispose();
    }

    /**
     * A tap that hits no button: it resumes a paused run, and scores a point in a running one.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The tap that resumes is used up by resuming, so it never adds a point.
        if (paused) {
            paused = false;
            // The same Gameplay goes back on the stage, so its clock continues where it stopped.
            stage.addActor(run);
            if (music != null) music.play();
            pauseMenu.hide();
        } else if (run != null) {
            run.tap();
        }
        // Returning true marks every touch that reaches here as handled.
        return true;
    }

    @Override
    public void onTouchUp(int btId) {
        // Each id comes from a button's touch-up; ids with no case are ignored.
        switch (btId) {
            case Button.BT_SOUND:
                Prefs.setMutedSound(!Prefs.isMutedSound());
                break;
            case Button.BT_MUSIC_TOGGLE:
                // A song already playing keeps playing; the flag is read the next time playSong
                // runs.
                Prefs.setMutedMusic(!Prefs.isMutedMusic());
                break;
            case Button.BT_COLOR_BLIND:
                Prefs.setColorBlindOn(!Prefs.isColorBlindOn());
                break;
            case Button.BT_MUSIC:
                hideMainMenu();
                gallery.show();
                break;
            case Button.BT_BACK_MUSIC:
                // Leaving the song list stops any preview that is playing.
                stopMusic();
                gallery.hide();
                showMainMenu();
                break;
            case Button.BT_SONG_RANDOM:
                // 0 means a random bought song is chosen when the next level starts.
                Prefs.setSelectedSong(0);
                gallery.update();
                break;
            case Button.BT_SONG_1:
            case Button.BT_SONG_2:
            case Button.BT_SONG_3:
                // BT_SONG_1 maps to 1, and the other two map to 2 and 3 only if their ids follow
                // BT_SONG_1 in order.
                pickSong(btId - Button.BT_SONG_1 + 1);
                break;
            case Button.BT_SONG_PLAY_2:
            case Button.BT_SONG_PLAY_3:
                // A preview plays once without looping; this switch has no preview case for song
                // 1.
                playSong(btId - Button.BT_SONG_PLAY_2 + 2, false);
                break;
            case Button.BT_RESTORE:
                // Only songs 2 and 3 are checked; a song the store says is owned gets marked, and
                // a mark is never removed here.
                for (int song = 2; song <= 3; song++) {
                    if (billing.isOwned(song)) Prefs.setSongPurchased(song);
                }
                gallery.update();
                break;
            case Button.BT_LEVEL_1:
            case Button.BT_LEVEL_2:
            case Button.BT_LEVEL_RANDOM_1:
            case Button.BT_LEVEL_RANDOM_2:
                hideMainMenu();
                // BT_LEVEL_RANDOM_1 is BT_LEVEL_1 + 2, so it picks values()[2], LEVEL_RANDOM_1;
                // MATCH has no button in this switch.
                startLevel(Level.Stage.values()[btId - Button.BT_LEVEL_1]);
                break;
            case Button.BT_BACK_PAUSE:
                // Dropping run without endRun means no summary and no stored result; the Gameplay
                // has been off the stage since pause(), so it never acts again.
                run = null;
                paused = false;
                stopMusic();
                pauseMenu.hide();
                showMainMenu();
                break;
            case Button.BT_BACK_SUMMARY:
                summary.hide();
                showMainMenu();
                break;
            case Button.BT_RESTART:
                summary.hide();
                // Replays the stage of the level that just ended with a new Level, so the score
                // and points start again at zero.
                startLevel(level.getStage());
                break;
        }
    }

    /**
     * Picks a song that is bought; a song that is not is offered to the store instead.
     */
    private void pickSong(int song) {
        if (Prefs.isSongPurchased(song)) {
            Prefs.setSelectedSong(song);
        } else if (billing.purchase(song)) {
            Prefs.setSongPurchased(song);
        }
        // The gallery is refreshed in every case, so its marks and prices follow Prefs.
        gallery.update();
    }

    /**
     * Plays the song (0 for a random one of those owned) unless music is muted.
     */
    private void playSong(int song, boolean looping) {
        // Any playing song is stopped first, so at most one plays at a time, and music stays null
        // when muted.
        stopMusic();
        if (Prefs.isMutedMusic()) return;
        if (song == 0) {
            // Draws from 1 to 3 until a bought song comes up; song 1 always counts as bought, so
            // the loop ends, and with only song 1 owned it always picks 1.
            do {
                song = MathUtils.random(1, 3);
            } while (!Prefs.isSongPurchased(song));
        }
        // Each song's one loaded Music object is reused; the stop in stopMusic makes its next play
        // start from the beginning.
        music = assets.get(songFile(song), Music.class);
        music.setLooping(looping);
        music.play();
    }

    private void stopMusic() {
        // A null music means nothing is playing, which pause() and touchDown check before touching
        // it.
        if (music != null) music.stop();
        music = null;
    }

    private void showMainMenu() {
        title.show();
        mainMenu.show();
    }

    private void hideMainMenu() {
        title.hide();
        mainMenu.hide();
    }

    /**
     * Counts 3-2-1, each number raised to full alpha in turn and faded again, then starts the run
     * with the picked song.
     */
    private void startLevel(Level.Stage stageOfLevel) {
        level = new Level(stageOfLevel);
        for (int i = 0; i < countdown.length; i++) {
            countdown[i].clean();
            // Item i waits i seconds, jumps to full alpha, then fades out while growing to 8x over
            // one second, so 3 shows at 0 s, 2 at 1 s and 1 at 2 s.
            countdown[i].addAction(Actions.sequence(Actions.delay(i), Actions.alpha(1f),
                    Actions.parallel(Actions.fadeOut(1f), Actions.scaleTo(8f, 8f, 1f))));
        }
        // This fires after countdown.length, 3 seconds, as the last number fades; run exists only
        // from then on, so taps during the countdown score nothing, and the song loops for the
        // whole run.
        stage.addAction(Actions.delay(countdown.length, Actions.run(() -> {
            run = new Gameplay(level, this::endRun);
            stage.addActor(run);
            playSong(Prefs.getSelectedSong(), true);
        })));
    }

    /**
     * Shows the summary, then keeps the result, so that the summary compares with the runs before.
     */
    private void endRun() {
        // run is cleared first, so later taps and pause() see no run.
        run = null;
        stopMusic();
        // For a first LEVEL_1 total of 700, the stored record is still 0 while the summary is
        // built, and storeResult then makes it 700.
        summary.show(level);
        Prefs.storeResult(level.getStage(), level.getScore());
    }
}
