/*
 * Draws a texture loaded from the internal ui folder at the actor's current position, with the
 * actor sized to the texture, so it is drawn wherever BaseActor moves it.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Image from "ui/", starting at the spot it is given, which is its hidden spot.
 */
public class ImageItem extends BaseActor {

    private Texture texture;

    public ImageItem(String fileName, float x, float y) {
        super(x, y);

        // Each item loads its own Texture from the file.
        texture = new Texture(Gdx.files.internal("ui/" + fileName));
        setBounds(x, y, texture.getWidth(), texture.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY());
    }
}
