/*
 * Builds the main menu's items once. Each item is created at its hidden spot off screen and given
 * a shown spot with setShowPosition, so the inherited show and hide slide it between the two. All
 * the buttons report to the same listener, which in the game is WaveRun.onTouchUp.
 */
package com.bralevik.waverun.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.WaveRun;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.ButtonWithText;
import com.bralevik.waverun.ui.components.ColorBlindButton;
import com.bralevik.waverun.ui.components.MusicButton;
import com.bralevik.waverun.ui.components.SoundButton;

/**
 * Main menu: the level buttons and the song picker's button rise from below the screen, and the
 * sound, music and colour-blind toggles drop in from above.
 */
public class MenuMain extends MenuGroup {

    private static final String[] LEVEL_LABELS = {"Level 1", "Level 2", "Random 1", "Random 2"};

    public MenuMain(IController listener, BitmapFont bigFont) {
        super(listener);

        // The ids BT_LEVEL_1, BT_LEVEL_2, BT_LEVEL_RANDOM_1 and BT_LEVEL_RANDOM_2 follow each other.
        for (int i = 0; i < LEVEL_LABELS.length; i++) {
            // The buttons sit 405 apart from x = 210, at 210, 615, 1020 and 1425, and rise from y
            // = -350 to y = 420.
            ButtonWithText btLevel = new ButtonWithText(Button.BT_LEVEL_1 + i, "bt_level.png", 210 + 405 * i, -350, true, getListener(), bigFont);
            btLevel.setText(LEVEL_LABELS[i], 2f);
            btLevel.setShowPosition(210 + 405 * i, 420);
            addActor(btLevel);
        }

        ButtonWithText btMusic = new ButtonWithText(Button.BT_MUSIC, "bt_music.png", 860, -350, true, getListener(), bigFont);
        btMusic.setText("Songs", 2f);
        btMusic.setShowPosition(860, 120);

        // The toggles start 150 above the top edge, at y = 1230, and drop to y = 910.
        SoundButton btSound = new SoundButton(50, WaveRun.height + 150, getListener());
        btSound.setShowPosition(50, 910);

        MusicButton btMusicToggle = new MusicButton(200, WaveRun.height + 150, getListener());
        btMusicToggle.setShowPosition(200, 910);

        ColorBlindButton btColorBlind = new ColorBlindButton(1750, WaveRun.height + 150, getListener(), bigFont);
        btColorBlind.setShowPosition(1750, 910);

        addActor(btMusic);
        addActor(btSound);
        addActor(btMusicToggle);
        addActor(btColorBlind);
    }
}
