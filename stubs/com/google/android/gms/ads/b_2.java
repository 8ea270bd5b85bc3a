// Stand-in for an ad request.
package com.google.android.gms.ads;

public final class b_2 {

    /** The emulator's test device id. */
    public static final String a = "emulator";
}
