/*
 * Sound mute toggle that shows one of two images from the stored sound mute flag, with no caption.
 * It refreshes after each touch, after the listener has been told.
 */
package com.bralevik.waverun.ui.components;

import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.utils.Prefs;

public class SoundButton extends ToggleButton {

    public SoundButton(float x, float y, IController listener) {
        super(Button.BT_SOUND, "bt_nmuted.png", "bt_muted.png", x, y, false, listener, null);
        refresh();
    }

    @Override
    public void onClick() {
        refresh();
    }

    public void refresh() {
        texture = Prefs.isMutedSound() ? secondTexture : firstTexture;
    }
}
