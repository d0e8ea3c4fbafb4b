/*
 * Title screen image that slides down from 150 units above the top edge to 250 units below it.
 */
package com.bralevik.waverun.ui;

import com.bralevik.waverun.WaveRun;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.ImageItem;

public class MenuTitle extends MenuGroup {

    private ImageItem title;

    public MenuTitle(IController listener) {
        super(listener);

        title = new ImageItem("game_title.png", 510, WaveRun.height + 150);
        title.setShowPosition(510, WaveRun.height - 250);

        addActor(title);
    }
}
