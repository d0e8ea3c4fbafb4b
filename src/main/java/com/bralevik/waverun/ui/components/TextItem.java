/*
 * Text actor drawn centered on its position, either on one line or wrapped to a fixed width with
 * centered lines. setText measures the text at the item's scale, and draw uses those sizes to
 * offset the text from the actor's point. The font may be shared, so draw sets color and scale
 * every frame.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextItem extends BaseActor {

    /**
     * Wrap width shared by measuring and drawing; both must use the same value for the centering
     * to hold.
     */
    public static final int WRAP_WIDTH = 1600;

    private float textWidth;
    private float textHeight;
    private BitmapFont font;
    private String text;
    private float scale;
    private boolean wrapped;
    private Color color;

    public TextItem(String text, BitmapFont font, float x, float y, float scale, boolean wrapped) {
        // Starts at the hidden position; setX and setY put the actor there since BaseActor only
        // stores it.
        super(x, y);

        this.font = font;
        this.scale = scale;
        this.wrapped = wrapped;
        setX(x);
        setY(y);
        this.color = Color.WHITE;
        setText(text);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        font.setColor(color);
        font.setScale(scale);
        if (wrapped) {
            // Wrapped text is shifted a further 75 units left of the centered position.
            font.drawWrapped(batch, text, getX() - 75 - textWidth * 0.5f, getY() + textHeight * 0.5f, WRAP_WIDTH, BitmapFont.HAlignment.CENTER);
        } else {
            // Centers on the point: text 400 wide at x 960 starts at 760, and the y is raised by
            // half the text height.
            font.draw(batch, text, getX() - textWidth * 0.5f, getY() + textHeight * 0.5f);
        }
    }

    /**
     * Measures at this item's scale, so changing the scale later without calling setText again
     * would throw off the centering.
     */
    public void setText(String text) {
        this.text = text;
        font.setScale(scale);
        if (wrapped) {
            textWidth = font.getWrappedBounds(text, WRAP_WIDTH).width;
            textHeight = font.getWrappedBounds(text, WRAP_WIDTH).height;
        } else {
            textWidth = font.getBounds(text).width;
            textHeight = font.getBounds(text).height;
        }
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
