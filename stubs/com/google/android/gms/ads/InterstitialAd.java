// Stand-in for the interstitial ad (no ad service here): ads never fill, so none is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd( final Context pContext ) {
    }

    public void setAdUnitId( final String pAdUnitId ) {
    }

    public void setAdListener( final AdListener pListener ) {
    }

    /** Requests an ad: none fills, so the listener is never told of a loaded one. */
    public void loadAd( final AdRequest pRequest ) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
