/*
 * One update, posted to the license handler. It logs the check message, where String.valueOf turns
 * a null message into "null", and hides the activity's indeterminate progress indicator.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;

class LicenseProgressUpdate implements Runnable {

    final LicenseActivity activity;

    private final String message;

    LicenseProgressUpdate( final LicenseActivity pActivity,
            final String pString ) {
        activity = pActivity;
        message = pString;
    }

    @Override
    public void run() {
        Log.d( "license checked", String.valueOf( message ) );
        activity.setProgressBarIndeterminateVisibility( false );
    }
}
