package com.bralevik.waverun;

/**
 * The app store's billing, handed in by each platform's launcher. Songs 2 and 3 are sold.
 */
public interface IBilling {

    /** Asks the store to buy the song; true only when the store says it is paid. */
    boolean purchase(int song);

    /** True when the store says the player owns the song, for restoring purchases. */
    boolean isOwned(int song);
}
