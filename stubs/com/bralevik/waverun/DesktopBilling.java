package com.bralevik.waverun;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app stores' billing, which is not part of this project. It answers unpaid:
 * only a test's own call to setPaying(true) makes it sell.
 */
public class DesktopBilling implements IBilling {

    private boolean paying;
    private Set<Integer> owned = new HashSet<Integer>();

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    @Override
    public boolean purchase(int song) {
        if (paying) owned.add(song);
        return paying;
    }

    @Override
    public boolean isOwned(int song) {
        return owned.contains(song);
    }
}
