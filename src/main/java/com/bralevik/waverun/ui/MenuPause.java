/*
 * Pause overlay: a large "tap to continue..." text drops from above the screen to just below the
 * top edge, and a back button rises from below to the lower-left corner.
 */
package com.bralevik.waverun.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.WaveRun;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.TextItem;

public class MenuPause extends MenuGroup {

    private TextItem pause;
    private Button btBack;

    public MenuPause(IController listener, BitmapFont bigFont) {
        super(listener);

        // Hidden 290 units above the top edge; it shows 110 units below the top, at scale 2.
        pause = new TextItem("tap to continue...", bigFont, WaveRun.width * 0.5f, 290 + WaveRun.height, 2f, false);
        pause.setShowPosition(WaveRun.width * 0.5f, WaveRun.height - 110);

        btBack = new Button(Button.BT_BACK_PAUSE, "bt_back.png", 50, -350, true, getListener());
        btBack.setShowPosition(50, 50);

        addActor(pause);
        addActor(btBack);
    }
}
