/*
 * Lets buttons report their touch-ups by id; WaveRun implements it.
 */
package com.bralevik.waverun.inputs;

/**
 * Answers the buttons: every Button hands it its id when the touch on it ends.
 */
public interface IController {

    void onTouchUp(int btId);
}
