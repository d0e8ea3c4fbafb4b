/*
 * Tells whether the libGDX backend the game runs on is iOS.
 */
package com.bralevik.waverun.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class Utils {

    public static boolean isIOS() {
        return Gdx.app.getType() == Application.ApplicationType.iOS;
    }
}
