/*
 * Button that also draws a line of text centered horizontally on the texture at the button's y.
 * The text, its scale and color are stored per button while the font may be shared, so draw sets
 * the font's color and scale each frame and puts the scale back to 1 afterward.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.inputs.IController;

public class ButtonWithText extends Button {

    /**
     * Measured in setText at the text's own scale and used to center it in draw.
     */
    private float textWidth;
    private float textHeight;

    private BitmapFont font;
    private String text;
    private float scale;
    private Color color;

    public ButtonWithText(int btId, String fileName, float x, float y, boolean shake, IController listener, BitmapFont font) {
        super(btId, fileName, x, y, shake, listener);

        this.font = font;
        this.text = "";
        this.scale = 1f;
        this.color = Color.WHITE;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Buttons built with a null font draw only their texture; setText would fail on such a
        // button.
        if (font != null) {
            font.setColor(color);
            font.setScale(scale);
            // Centering uses the unscaled texture width; a texture 300 wide with text 120 wide
            // puts the text at x + 150 - 60 = x + 90.
            font.draw(batch, text, getX() + this.texture.getWidth() * 0.5f - textWidth * 0.5f, getY());
            font.setScale(1f);
        }
    }

    public void setText(String text, float scale) {
        this.text = text;
        this.scale = scale;
        // The font is scaled before measuring so the width matches what draw will produce at that
        // scale.
        font.setScale(scale);
        textWidth = font.getBounds(text).width;
        textHeight = font.getBounds(text).height;
    }

    public void setTextColor(Color color) {
        this.color = color;
    }
}
