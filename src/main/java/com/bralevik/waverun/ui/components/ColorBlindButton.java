/*
 * Toggle button for the color-blind setting that shows its on or off image from Prefs, with a
 * caption below it. It refreshes after each touch, after the listener has been told.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.utils.Prefs;

public class ColorBlindButton extends ToggleButton {

    public ColorBlindButton(float x, float y, IController listener, BitmapFont font) {
        super(Button.BT_COLOR_BLIND, "bt_color_blind_off.png", "bt_color_blind_on.png", x, y, false, listener, font);
        setText("Color blind friendly", 0.6f);
        refresh();
    }

    @Override
    public void onClick() {
        refresh();
    }

    public void refresh() {
        // Reads the stored setting rather than flipping locally, so the image follows Prefs
        // whatever the listener did with the touch.
        texture = Prefs.isColorBlindOn() ? secondTexture : firstTexture;
    }
}
