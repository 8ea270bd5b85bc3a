// Stand-in for the interstitial ad (no ad service here): ads never fill, so none is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {

    public f( final Context pContext ) {
    }

    /** Sets the ad unit id. */
    public void a( final String pAdUnitId ) {
    }

    public void a( final e pListener ) {
    }

    /** Requests an ad: none fills, so the listener is never told of a loaded one. */
    public void a( final b_2 pRequest ) {
    }

    /** Is an ad loaded? */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
