// Stand-in for the licence library's server-managed policy: it allows access only after the
// licence server answered "licensed", which the stand-in server never does.
package com.google.android.a.a;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;

public class t {

    public static final int LICENSED = 0x0100;
    public static final int NOT_LICENSED = 0x0231;

    private int lastResponse = NOT_LICENSED;

    public t( final Context pContext, final AESObfuscator pObfuscator ) {
    }

    public void processServerResponse( final int pResponse ) {
        lastResponse = pResponse;
    }

    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }
}
