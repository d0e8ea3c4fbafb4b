/*
 * Music mute toggle that shows one of two images from the stored music mute flag, with no caption.
 * It refreshes after each touch, after the listener has been told.
 */
package com.bralevik.waverun.ui.components;

import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.utils.Prefs;

public class MusicButton extends ToggleButton {

    public MusicButton(float x, float y, IController listener) {
        super(Button.BT_MUSIC_TOGGLE, "bt_nmmuted.png", "bt_mmuted.png", x, y, false, listener, null);
        refresh();
    }

    @Override
    public void onClick() {
        refresh();
    }

    public void refresh() {
        texture = Prefs.isMutedMusic() ? secondTexture : firstTexture;
    }
}
