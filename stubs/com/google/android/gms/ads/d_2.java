// Stand-in for the ad request builder.
package com.google.android.gms.ads;

public final class d_2 {

    /** Adds a test device. */
    public d_2 b( final String pDeviceId ) {
        return this;
    }

    public b_2 a() {
        return new b_2();
    }
}
