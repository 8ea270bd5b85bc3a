// Stand-in for the RevMob session (no ad service here): ads never fill.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.d;

public final class a_2 {

    /** Loads a fullscreen ad. */
    public d a( final Activity pActivity, final b_2 pListener ) {
        return new d();
    }

    /** Shows a fullscreen ad. */
    public void a( final Activity pActivity ) {
    }
}
