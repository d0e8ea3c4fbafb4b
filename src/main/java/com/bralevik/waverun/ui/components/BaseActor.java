/*
 * Base for UI actors that move between a hidden position and a shown position with a
 * swing-interpolated moveTo action. The no-argument show() and hide() first remove pending actions
 * that are not repeats, so moves do not stack while looping effects such as a button's shake keep
 * running. Once hidePermanently() is called, show requests are ignored for the rest of the actor's
 * life.
 */
package com.bralevik.waverun.ui.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class BaseActor extends Actor {

    public static final float DEFAULT_SHOW_HIDE_DURATION = 0.8f;

    /**
     * Shown position defaults to 0,0 until setShowPosition is called; the constructor only stores
     * the hidden one and does not move the actor there.
     */
    private float shownX;
    private float shownY;
    private float hiddenX;
    private float hiddenY;

    private boolean hiddenPermanently;

    public BaseActor(float hiddenX, float hiddenY) {
        setHidePosition(hiddenX, hiddenY);
    }

    public void show() {
        cleanActions();
        show(DEFAULT_SHOW_HIDE_DURATION);
    }

    public void hide() {
        cleanActions();
        hide(DEFAULT_SHOW_HIDE_DURATION);
    }

    /**
     * Keeps RepeatAction instances, which is how Actions.forever wraps its action, so an endless
     * rotation survives show and hide.
     */
    private void cleanActions() {
        // iterate over a copy so removals don't skip actions
        Action[] actions = getActions().toArray(Action.class);
        for (Action action : actions) {
            if (!(action instanceof RepeatAction)) {
                removeAction(action);
            }
        }
    }

    /**
     * Unlike show(), this does not clear earlier moves, so a move still running is joined by this
     * one.
     */
    public void show(float duration) {
        if (!hiddenPermanently) {
            addAction(Actions.moveTo(shownX, shownY, duration, Interpolation.swing));
        }
    }

    /**
     * Not blocked by hiddenPermanently, so an actor can always be sent back off-screen.
     */
    public void hide(float duration) {
        addAction(Actions.moveTo(hiddenX, hiddenY, duration, Interpolation.swing));
    }

    /**
     * Runs hide() only on the first call; later calls do nothing.
     */
    public void hidePermanently() {
        if (!hiddenPermanently) {
            hiddenPermanently = true;
            hide();
        }
    }

    public void setShowPosition(float shownX, float shownY) {
        this.shownX = shownX;
        this.shownY = shownY;
    }

    public void setHidePosition(float hiddenX, float hiddenY) {
        this.hiddenX = hiddenX;
        this.hiddenY = hiddenY;
    }
}
