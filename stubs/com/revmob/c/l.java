// Stand-in for RevMob's lifecycle log.
package com.revmob.c;

import android.util.Log;

public final class l {

    public static void a( final String pEvent ) {
        Log.d( "RevMob", pEvent );
    }
}
