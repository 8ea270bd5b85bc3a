/*
 * Base activity that runs a license check through the licensing library and passes its outcome
 * back through a Handler. A subclass calls checkLicense, which creates the Handler, the
 * LicenseCheckCallback policy and the LicenseChecker. It then shows the indeterminate progress
 * indicator and calls checkAccess. The callback reports back through reportLicenseCheck and
 * reportLicenseResult, which post LicenseProgressUpdate and LicenseResultUpdate to the handler.
 * Failure handling can show a non-cancelable dialog or open NoLicenseActivity. onDestroy releases
 * the checker if one was created.
 */
package biz.soltafen.MusicHistory;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.example.games.basegameutils.BaseGameActivity;

public abstract class LicenseActivity extends BaseGameActivity {
    /**
     * Created in checkLicense and bound to the calling thread's looper. reportLicenseCheck and
     * reportLicenseResult need checkLicense to have run first, since the field is null until then.
     */
    private Handler handler;

    private static final byte[] salt = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0 };

    private LicenseChecker licenseChecker;

    private LicenseCheckerCallback policy;

    void reportLicenseCheck( final String pMessage ) {
        // Posting moves the view update onto the handler's thread, because the licensing callback
        // may arrive on a different thread.
        handler.post( new LicenseProgressUpdate( this, pMessage ) );
    }

    void reportLicenseResult( final boolean pAllow ) {
        handler.post( new LicenseResultUpdate( this ) );
    }

    /**
     * Requests a license check.
     * <p>
     * This method sets the progress bar visibility then performs a license check.
     */
    private void requestLicenseCheck() {
        setProgressBarIndeterminateVisibility( true );
        licenseChecker.checkAccess( policy );
    }

    /**
     * Shows a dialog to inform the user that license acquisition has failed.
     */
    void showLicenseFailedDialog() {
        new AlertDialog.Builder( this )
                .setCancelable( false )
                .setTitle( "License Acquisition Failed" )
                .setMessage( "Reinstall Application" )
                .setPositiveButton( android.R.string.yes, new LicenseFailedPositiveListener( this ) )
                .setNegativeButton( android.R.string.no, new LicenseFailedNegativeListener( this ) ).show();
    }

    /**
     * Opens the screen to display when unlicensed.
     */
    final void openNoLicenseScreen() {
        final Intent myIntent = new Intent( this, NoLicenseActivity.class );
        myIntent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
        startActivity( myIntent );
        // finish removes this activity from the back stack, so leaving the no-license screen does
        // not return here.
        finish();
    }

    /**
     * Check if the app is licensed.
     */
    protected void checkLicense() {
        Log.i( "LICENSE", "checkLicense" );

        // Construct the LicenseChecker with a policy.

        handler = new Handler();

        final String deviceId = Settings.Secure.getString( getContentResolver(), Settings.Secure.ANDROID_ID );
        policy = new LicenseCheckCallback( this );

        licenseChecker = new LicenseChecker( this, new com.google.android.a.a.t( this,
                new AESObfuscator( salt, getPackageName(), deviceId ) ),
                "YOUR_BASE64_PUBLIC_KEY" );
        requestLicenseCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // licenseChecker stays null if checkLicense never ran, and the guard skips the cleanup in
        // that case.
        if ( licenseChecker != null ) {
            Log.i( "LIcense", "distroy checker" );
            licenseChecker.onDestroy();
        }
    }
}
