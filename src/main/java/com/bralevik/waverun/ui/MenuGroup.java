/*
 * Base of every menu: it holds the listener its buttons report to and passes show and hide to each
 * child that is a BaseActor, so all the items move at once.
 */
package com.bralevik.waverun.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.BaseActor;

/**
 * A menu: a group of items that slide together between their hidden and shown spots.
 */
public class MenuGroup extends Group {

    private IController listener;

    public MenuGroup(IController listener) {
        this.listener = listener;
    }

    public IController getListener() {
        return listener;
    }

    public void show() {
        for (Actor actor : getChildren()) {
            // Children of any other type stay where they are.
            if (actor instanceof BaseActor) ((BaseActor) actor).show();
        }
    }

    public void hide() {
        for (Actor actor : getChildren()) {
            if (actor instanceof BaseActor) ((BaseActor) actor).hide();
        }
    }
}
