/*
 * Running sum of the score a run earns, starting from zero.
 */
package com.bralevik.waverun;

public class Score {

    private int score;

    public int getScore() {
        return score;
    }

    public void add(int amount) {
        score += amount;
    }
}
