// Stand-in for a RevMob fullscreen ad that never filled: showing it shows nothing.
package com.revmob.ads.fullscreen;

public final class RevMobFullscreen {

    public void show() {
    }
}
