/*
 * Ties one play of a stage to a new Score and Player; the run adds to both as it goes, and
 * getScore folds them into one total.
 */
package com.bralevik.waverun;

/**
 * One run of a stage: the score the run earns and the player who collects the points.
 */
public class Level {

    /** The order of the first four follows Button.BT_LEVEL_1 to BT_LEVEL_RANDOM_2. */
    public enum Stage {
        LEVEL_1, LEVEL_2, LEVEL_RANDOM_1, LEVEL_RANDOM_2, MATCH
    }

    public final Score score = new Score();
    public final Player player = new Player();
    private Stage stage;

    public Level(Stage stage) {
        this.stage = stage;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * The final total: the score plus 300 for each point.
     */
    public int getScore() {
        // For example, a score of 100 with 2 points gives 100 + 2 * 300 = 700.
        return score.getScore() + player.getPoints() * 300;
    }
}
