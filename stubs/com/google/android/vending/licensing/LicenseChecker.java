// Stand-in for the licence library's checker. The stand-in licence server always refuses: every
// check answers "not licensed" through the policy, on the main thread, as the library reports.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.a.a.t;

public class LicenseChecker {

    private final t policy;

    public LicenseChecker( final Context pContext, final t pPolicy, final String pEncodedPublicKey ) {
        policy = pPolicy;
    }

    public void checkAccess( final LicenseCheckerCallback pCallback ) {
        new Handler( Looper.getMainLooper() ).post( new Runnable() {
            @Override
            public void run() {
                policy.processServerResponse( t.NOT_LICENSED );
                if ( policy.allowAccess() )
                    pCallback.allow( t.LICENSED );
                else
                    pCallback.dontAllow( t.NOT_LICENSED );
            }
        } );
    }

    public void onDestroy() {
    }
}
