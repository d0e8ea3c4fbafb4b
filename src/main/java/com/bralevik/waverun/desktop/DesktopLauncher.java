/*
 * Starts the game on desktop through the LWJGL backend, in a 1280 x 720 window; the game's
 * FitViewport scales its 1920 x 1080 layout to fit.
 */
package com.bralevik.waverun.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.bralevik.waverun.DesktopBilling;
import com.bralevik.waverun.WaveRun;

/**
 * Desktop start: the game in a 1280 x 720 window, with the billing stand-in.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Wave Run";
        config.width = 1280;
        config.height = 720;
        new LwjglApplication(new WaveRun(new DesktopBilling()), config);
    }
}
