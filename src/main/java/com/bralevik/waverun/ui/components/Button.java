/*
 * Textured, touchable UI actor that reports its id to an IController when a touch on it is
 * released, then runs the overridable onClick hook. Subclasses such as toggle buttons rely on that
 * order: listener first, then onClick. Optional shaking adds an endless back-and-forth rotation
 * that BaseActor's show and hide leave running. draw renders the current texture with the actor's
 * position, origin, scale and rotation.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.bralevik.waverun.inputs.IController;

import java.util.Random;

public class Button extends BaseActor {

    /**
     * Ids passed to IController.onTouchUp so one listener can tell buttons apart; all values are
     * distinct.
     */
    public static final int BT_PLAY = 1;
    public static final int BT_ACHIEVEMENTS = 3;
    public static final int BT_LEADERBOARDS = 2;
    public static final int BT_SOUND = 4;
    public static final int BT_BACK = 5;
    public static final int BT_MATCHES = 6;
    public static final int BT_NEW_MATCH = 7;
    public static final int BT_LEVEL_1 = 8;
    public static final int BT_LEVEL_2 = 9;
    public static final int BT_LEVEL_RANDOM_1 = 10;
    public static final int BT_LEVEL_RANDOM_2 = 11;
    public static final int BT_BRALEVIK = 12;
    public static final int BT_BACK_RESULTS = 13;
    public static final int BT_BACK_SUMMARY = 14;
    public static final int BT_BACK_PAUSE = 15;
    public static final int BT_RESTART = 16;
    public static final int BT_MUSIC_TOGGLE = 17;
    public static final int BT_MUSIC = 18;
    public static final int BT_ADD_FREE = 19;
    public static final int BT_SONG_1 = 20;
    public static final int BT_SONG_2 = 21;
    public static final int BT_SONG_3 = 22;
    public static final int BT_SONG_RANDOM = 23;
    public static final int BT_SONG_PLAY_2 = 24;
    public static final int BT_SONG_PLAY_3 = 25;
    public static final int BT_BACK_MUSIC = 26;
    public static final int BT_RESTORE = 27;
    public static final int BT_SIGN_IN = 28;
    public static final int BT_COLOR_BLIND = 29;

    /**
     * Protected so subclasses can swap the image being drawn; draw always reads this field.
     */
    protected Texture texture;
    private int btId;
    private IController listener;

    public Button(int btId, String fileName, float x, float y, boolean shake, IController listener) {
        super(x, y);

        // Loaded from the internal "ui/" folder; the actor's size follows the texture's pixel
        // size.
        texture = new Texture(Gdx.files.internal("ui/" + fileName));
        setWidth(texture.getWidth());
        setHeight(texture.getHeight());
        setBounds(getX(), getY(), texture.getWidth(), texture.getHeight());
        // Centered origin makes the shake rotation and the press scaling pivot around the button's
        // middle.
        setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
        // Starts at the hidden position passed to BaseActor, so the button is off-screen until
        // shown.
        setPosition(x, y);
        if (shake) {
            initShake();
            // Linear filtering smooths the texture while it is rotated.
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        this.btId = btId;
        this.listener = listener;

        addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so touchUp is delivered; the button shrinks to
                // 0.9 while held.
                setScale(0.9f);
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setScale(1f);
                // The listener is told before onClick runs, so subclass hooks see any state the
                // listener changes.
                Button.this.listener.onTouchUp(Button.this.btId);
                onClick();
            }
        });
    }

    /**
     * Random amplitude of 10 to 29 degrees and half-period of 2.0 to 3.9 seconds per button, so
     * buttons sway out of step. Starting at minus half the amplitude centers the swing on zero;
     * with 15 degrees, integer division gives a start of -7, and the rotation then goes to +8 and
     * back forever.
     */
    public void initShake() {
        Random rand = new Random();

        int deviation = rand.nextInt(20) + 10;
        float time = (rand.nextInt(20) + 20) / 10f;

        this.setRotation(-deviation / 2);

        RotateByAction action = new RotateByAction();
        action.setAmount(deviation);
        action.setDuration(time);
        RotateByAction actionReverse = new RotateByAction();
        actionReverse.setAmount(-deviation);
        actionReverse.setDuration(time);
        addAction(Actions.forever(Actions.sequence(action, actionReverse)));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation(),
                0, 0, texture.getWidth(), texture.getHeight(), false, false);
    }

    /**
     * Hook that runs after every touch release; does nothing here.
     */
    public void onClick() {
    }

}
