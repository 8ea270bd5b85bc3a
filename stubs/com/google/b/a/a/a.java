// Stand-in for the games sign-in base activity (no games service here). Starts signed out;
// s() signs in, t() signs out, and the state holds across screens for the whole process.
package com.google.b.a.a;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class a extends Activity {

    private static boolean signedIn;

    /** Signed out, or sign-in failed. */
    public abstract void h();

    /** Signed in. */
    public abstract void i();

    /** The sign-in helper; b(int) sets its automatic sign-in attempts. */
    public a p() {
        return this;
    }

    public void b( final int pMaxAutoSignInAttempts ) {
    }

    /** The games client handed to the games calls. */
    public Object q() {
        return signedIn ? this : null;
    }

    public boolean r() {
        return signedIn;
    }

    public void s() {
        signedIn = true;
        i();
    }

    public void t() {
        signedIn = false;
        h();
    }

    public void d( final String pMessage ) {
        new AlertDialog.Builder( this ).setMessage( pMessage ).setNeutralButton( android.R.string.ok, null ).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if ( signedIn )
            i();
        else
            h();
    }
}
