/*
 * Builds the music selection screen from song buttons, play buttons, texts, a back button and,
 * depending on platform, a restore button. Each actor starts at a hidden position above or below
 * the screen and slides to the point given by setShowPosition when shown. update() rereads Prefs
 * to mark the selected song and to label each song by whether it has been bought. The constructor
 * calls update() once, and it can be called again after the selection or a purchase changes.
 */
package com.bralevik.waverun.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;
import com.bralevik.waverun.WaveRun;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.ButtonWithText;
import com.bralevik.waverun.ui.components.TextItem;
import com.bralevik.waverun.utils.Prefs;
import com.bralevik.waverun.utils.Utils;

public class MenuMusicGallery extends MenuGroup {

    private Button btBack;
    private ButtonWithText btSong1, btSong2, btSong3, btSongRandom;
    private ButtonWithText btRestore;
    /**
     * The song buttons in the order Prefs numbers the selected song, so update() can index them
     * directly.
     */
    private Array<ButtonWithText> buttons;
    private Button btPlaySong2, btPlaySong3;
    private TextItem textDisclamer, textDescription;

    public MenuMusicGallery(IController listener, BitmapFont bigFont, AssetManager assetManager) {
        super(listener);

        btBack = new Button(Button.BT_BACK_MUSIC, "bt_back.png", 50, -350, true, getListener());
        btBack.setShowPosition(50, 50);

        // Song buttons are hidden 250 units above the top edge and drop to a row at y 475; the
        // colors set here are replaced when update() runs at the end of the constructor.
        btSong1 = new ButtonWithText(Button.BT_SONG_1, "bt_song_1.png", 310, WaveRun.height + 250, true, getListener(), bigFont);
        btSong1.setTextColor(Color.RED);
        btSong1.setShowPosition(310, 475);

        btSong2 = new ButtonWithText(Button.BT_SONG_2, "bt_song_2.png", 685, WaveRun.height + 250, true, getListener(), bigFont);
        btSong2.setTextColor(Color.GRAY);
        btSong2.setShowPosition(685, 475);

        btSong3 = new ButtonWithText(Button.BT_SONG_3, "bt_song_3.png", 1060, WaveRun.height + 250, true, getListener(), bigFont);
        btSong3.setTextColor(Color.GRAY);
        btSong3.setShowPosition(1060, 475);

        btSongRandom = new ButtonWithText(Button.BT_SONG_RANDOM, "bt_song_random.png", 1435, WaveRun.height + 250, true, getListener(), bigFont);
        btSongRandom.setShowPosition(1435, 475);

        // Created on every platform but added to the group only on iOS, as is done below.
        btRestore = new ButtonWithText(Button.BT_RESTORE, "bt_restore.png", 1625, -350, true, getListener(), bigFont);
        btRestore.setShowPosition(1625, 50);
        btRestore.setText("Restore", 0.8f);

        // Index order matters: selected song 0 is the random button, 1 is the first song, 2 the
        // second and 3 the third.
        buttons = new Array<ButtonWithText>();
        buttons.add(btSongRandom);
        buttons.add(btSong1);
        buttons.add(btSong2);
        buttons.add(btSong3);

        // No shake, so these stay unrotated; each one shows slightly left of and below the song
        // button it plays.
        btPlaySong2 = new Button(Button.BT_SONG_PLAY_2, "bt_song_play.png", 735, WaveRun.height + 250, false, getListener());
        btPlaySong2.setShowPosition(725, 340);

        btPlaySong3 = new Button(Button.BT_SONG_PLAY_3, "bt_song_play.png", 1110, WaveRun.height + 250, false, getListener());
        btPlaySong3.setShowPosition(1100, 340);

        // Wrapped text, laid out within TextItem.WRAP_WIDTH and centered on the screen's middle.
        textDisclamer = new TextItem("Please note that the music used in this game (provided by PremiumBeat) must be licensed for lawful use.", bigFont, 0.5f * WaveRun.width, 250 + WaveRun.height, 1f, true);
        textDisclamer.setShowPosition(WaveRun.width * 0.5f, 900);
        textDescription = new TextItem("Purchasing any item from the list below will also disable ads.", bigFont, 0.5f * WaveRun.width, 250 + WaveRun.height, 0.8f, false);
        textDescription.setColor(Color.GRAY);
        textDescription.setShowPosition(WaveRun.width * 0.5f, 1000);

        addActor(btBack);
        addActor(btSong1);
        addActor(btSong2);
        addActor(btSong3);
        addActor(btSongRandom);
        addActor(btPlaySong2);
        addActor(btPlaySong3);
        addActor(textDisclamer);
        // Only one of these two is added: iOS gets the restore button and other platforms get the
        // description text.
        if (!Utils.isIOS()) addActor(textDescription);
        if (Utils.isIOS()) addActor(btRestore);

        update();
    }

    /**
     * Resets every song button, then highlights the selected one and labels songs two and three by
     * purchase state. If a song is bought, its play button is hidden for good through
     * hidePermanently, so a later show() cannot bring it back.
     */
    public void update() {
        for (ButtonWithText button : buttons) {
            button.setScale(1f);
            button.setTextColor(Color.WHITE);
        }

        // For example, a stored value of 2 shrinks btSong2 to 0.7 and turns its text red; a value
        // above 3 would fall outside the four-entry array.
        int selectedSong = Prefs.getSelectedSong();
        buttons.get(selectedSong).setScale(0.7f);
        buttons.get(selectedSong).setTextColor(Color.RED);

        btSong1.setText("Can't Slow Down", 0.8f);

        if (Prefs.isSong2Purchased()) {
            btSong2.setText("Let's Make It", 0.8f);
            btPlaySong2.hidePermanently();
        } else {
            btSong2.setText("$1.99", 0.8f);
            // Gray is applied after the red highlight, so an unbought song shows gray even when it
            // is the selected one.
            btSong2.setTextColor(Color.GRAY);
        }
        if (Prefs.isSong3Purchased()) {
            btSong3.setText("Robot Race", 0.8f);
            btPlaySong3.hidePermanently();
        } else {
            btSong3.setText("$1.99", 0.8f);
            btSong3.setTextColor(Color.GRAY);
        }
        btSongRandom.setText("Random", 0.8f);
    }

}
