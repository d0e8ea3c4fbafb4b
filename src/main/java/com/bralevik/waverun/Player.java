/*
 * Counts the points a run's taps collect, starting from zero.
 */
package com.bralevik.waverun;

public class Player {

    private int points;

    public int getPoints() {
        return points;
    }

    public void addPoint() {
        points++;
    }
}
