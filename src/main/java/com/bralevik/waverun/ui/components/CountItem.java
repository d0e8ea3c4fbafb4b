/*
 * Text actor centered on a fixed anchor point whose scale and color come from the actor itself. It
 * starts fully transparent at scale 1 until something changes its color or scale.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CountItem extends Actor {

    private String text;
    private BitmapFont font;
    private float x, y;

    public CountItem(String text, BitmapFont font, float x, float y) {
        this.text = text;
        this.font = font;
        this.x = x;
        this.y = y;
        clean();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Scale and color are copied to the font on every draw, so any scale or color change on
        // this actor shows up in the next frame.
        font.setScale(getScaleX());
        font.setColor(getColor());

        // Re-centers on the anchor each frame at the current scale, so growing text stays
        // centered.
        setPosition(this.x - font.getBounds(text).width * 0.5f, this.y + font.getBounds(text).height * 0.5f);
        font.draw(batch, text, getX(), getY());

        // Scale is put back to 1 after each frame, so a larger size lasts only while something
        // keeps setting it.
        setScale(1f);
    }

    public void clean() {
        setScale(1f);
        // Zero alpha makes the text invisible until its color is raised.
        setColor(1f, 1f, 1f, 0f);
    }
}
