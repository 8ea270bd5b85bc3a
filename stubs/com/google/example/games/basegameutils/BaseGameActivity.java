// Stand-in for the games sign-in base activity (no games service here). Starts signed out;
// beginUserInitiatedSignIn() signs in, signOut() signs out, and the state holds across screens for
// the whole process.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class BaseGameActivity extends Activity {

    private static boolean signedIn;

    /** Signed out, or sign-in failed. */
    public abstract void onSignInFailed();

    /** Signed in. */
    public abstract void onSignInSucceeded();

    /** The sign-in helper; setMaxAutoSignInAttempts(int) sets its automatic sign-in attempts. */
    public BaseGameActivity getGameHelper() {
        return this;
    }

    public void setMaxAutoSignInAttempts( final int pMaxAutoSignInAttempts ) {
    }

    /** The games client handed to the games calls. */
    public Object getApiClient() {
        return signedIn ? this : null;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        onSignInSucceeded();
    }

    public void signOut() {
        signedIn = false;
        onSignInFailed();
    }

    public void showAlert( final String pMessage ) {
        new AlertDialog.Builder( this ).setMessage( pMessage ).setNeutralButton( android.R.string.ok, null ).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if ( signedIn )
            onSignInSucceeded();
        else
            onSignInFailed();
    }
}
