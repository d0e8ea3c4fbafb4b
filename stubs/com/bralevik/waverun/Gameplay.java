package com.bralevik.waverun;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the wave-running gameplay, which is not part of this project. While it is on the
 * stage it moves the run: the score grows by 10 for each second, each tap adds one point, and the
 * run ends after 10 seconds.
 */
public class Gameplay extends Actor {

    private static final float LENGTH = 10f;

    private Level level;
    private Runnable onEnd;
    private float time;

    public Gameplay(Level level, Runnable onEnd) {
        this.level = level;
        this.onEnd = onEnd;
    }

    @Override
    public void act(float delta) {
        int seconds = (int) time;
        time = Math.min(time + delta, LENGTH);
        level.score.add(10 * ((int) time - seconds));
        if (time == LENGTH) {
            remove();
            onEnd.run();
        }
    }

    public void tap() {
        level.player.addPoint();
    }
}
