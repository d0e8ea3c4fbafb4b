/*
 * End-of-run results screen that shows the run's score, the points converted at 300 each, the
 * final total and a line comparing the total with the stored record or average. show(Level) fills
 * every text first and then animates the actors in, with the points line and total arriving in
 * later, slower waves. Whether the restart button appears is decided in show(Level) and reused by
 * show() and hide(), so show(Level) must run before them.
 */
package com.bralevik.waverun.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.bralevik.waverun.Level;
import com.bralevik.waverun.WaveRun;
import com.bralevik.waverun.inputs.IController;
import com.bralevik.waverun.ui.components.Button;
import com.bralevik.waverun.ui.components.ImageItem;
import com.bralevik.waverun.ui.components.TextItem;
import com.bralevik.waverun.utils.Prefs;

public class MenuSummary extends MenuGroup {

    /**
     * Set by show(Level); false only for MATCH, so a match never shows or hides the restart
     * button.
     */
    boolean showRestart;
    private BitmapFont font;
    private float centerX;
    private Button btBack;
    private Button btRestart;
    private TextItem score;
    private TextItem sum;
    private ImageItem imagePoints;
    private TextItem points;
    private TextItem record;

    public MenuSummary(IController listener, BitmapFont bigFont) {
        super(listener);
        font = bigFont;
        centerX = WaveRun.width * 0.5f;

        btBack = new Button(Button.BT_BACK_SUMMARY, "bt_back.png", 50, -350, true, getListener());
        btBack.setShowPosition(50, 50);

        btRestart = new Button(Button.BT_RESTART, "bt_restart.png", 1625, -350, true, getListener());
        btRestart.setShowPosition(1625, 50);

        // Every text starts at y 1400 and drops to its own row; the texts stay empty until
        // show(Level) sets them.
        score = new TextItem("", bigFont, centerX, 1400, 2f, false);
        score.setShowPosition(centerX, 980);
        score.setColor(Color.valueOf("BBBBBB"));

        sum = new TextItem("", bigFont, centerX, 1400, 4f, false);
        sum.setShowPosition(centerX, 580);

        // Its hide and show positions are set in show(Level) once the width of the points text is
        // known.
        imagePoints = new ImageItem("points.png", centerX, 1400);

        points = new TextItem("", bigFont, centerX, 1400, 2f, false);
        points.setShowPosition(centerX, 880);
        points.setColor(Color.GREEN);

        record = new TextItem("", bigFont, centerX, 1400, 1f, false);
        record.setShowPosition(centerX, 480);

        addActor(score);
        addActor(points);
        addActor(record);
        addActor(sum);
        addActor(imagePoints);
        addActor(btBack);
        addActor(btRestart);
    }

    /**
     * Hides each actor separately instead of relying on the group, so the restart button is only
     * moved when it was shown.
     */
    @Override
    public void hide() {
        score.hide();
        points.hide();
        imagePoints.hide();
        btBack.hide();
        sum.hide();
        record.hide();
        if (showRestart) btRestart.hide();
    }

    @Override
    public void show() {
        score.show();
        points.show(1.5f);
        imagePoints.show(1.5f);
        sum.show(2.2f);
        record.show(2.2f);
        btBack.show();
        if (showRestart) btRestart.show();
    }

    public void show(Level level) {
        showRestart = level.getStage() != Level.Stage.MATCH;
        score.setText(Integer.toString(level.score.getScore()));

        // The three spaces leave room for the points image, drawn where a multiplication sign
        // would go; 4 points gives "4   300 = 1200".
        String pointsCalculation = Integer.toString(level.player.getPoints()) + "   300 = " + (level.player.getPoints() * 300);
        points.setText(pointsCalculation);
        // points.setText just set the shared font to scale 2, so this width is measured at that
        // scale. The image sits 0.35 of the text's width left of center, over the gap in the text.
        float starX = centerX - font.getBounds(pointsCalculation).width * 0.35f;
        imagePoints.setPosition(starX, 1400);
        imagePoints.setHidePosition(starX, 1400);
        imagePoints.setShowPosition(starX, 850);

        int finalScore = level.getScore();
        sum.setText(Integer.toString(finalScore));

        int result;

        // Picks the comparison line by stage: fixed levels compare with the stored record, random
        // levels with the stored average, and a match shows no line.
        switch (level.getStage()) {
            case LEVEL_1:
            case LEVEL_2:
                result = Prefs.getRecordFor(level.getStage());
                // A score only counts as a new record when it is strictly greater; a tie shows the
                // old record in gray.
                boolean newRecord = finalScore > result;
                record.setText(newRecord ? "new record!" : "record = " + Integer.toString(result));
                record.setColor(newRecord ? Color.GREEN : Color.valueOf("BBBBBB"));
                break;

            case LEVEL_RANDOM_1:
            case LEVEL_RANDOM_2:
                result = Prefs.getAvgForRandom(level.getStage());
                boolean increased = finalScore > result;
                // Above 5 the line says whether this run beat the stored average; otherwise it
                // shows a countdown in gray.
                if (result > 5) {
                    record.setText("average " + (increased ? "increased" : "decreased") + " - " + result);
                    record.setColor(increased ? Color.GREEN : Color.RED);
                } else {
                    record.setText("play " + (5 - result) + " times to see average");
                    record.setColor(Color.valueOf("BBBBBB"));
                }
                break;

            case MATCH:
                record.setText("");
                break;
        }

        show();
    }

}
