// Stand-in for the RevMob session (no ad service here): ads never fill.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public final class RevMob {

    public RevMobFullscreen createFullscreen( final Activity pActivity, final RevMobAdsListener pListener ) {
        return new RevMobFullscreen();
    }

    public void showFullscreen( final Activity pActivity ) {
    }
}
