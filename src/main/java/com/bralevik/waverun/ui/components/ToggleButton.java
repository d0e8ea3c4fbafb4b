/*
 * Button with two images: the first is loaded by Button and the second here, and subclasses pick
 * which one is drawn by assigning to texture. The font may be null for image-only toggles.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.inputs.IController;

public abstract class ToggleButton extends ButtonWithText {

    /**
     * Field initializers run after the superclass constructor, so this captures the first image
     * Button has already loaded.
     */
    protected Texture firstTexture = texture;
    protected Texture secondTexture;

    public ToggleButton(int btId,
                        String firstFileName,
                        String secondFileName,
                        float x, float y, boolean shake,
                        IController listener,
                        BitmapFont font) {
        super(btId, firstFileName, x, y, shake, listener, font);

        secondTexture = new Texture(Gdx.files.internal("ui/" + secondFileName));
    }
}
