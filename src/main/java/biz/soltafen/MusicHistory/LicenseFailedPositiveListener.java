/*
 * Handles the licence-failed dialog's reinstall button for the LicenseActivity it holds, whichever
 * button index it is given.
 */
package biz.soltafen.MusicHistory;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes, reinstall: opens the app's store page and closes the app.
 */
class LicenseFailedPositiveListener implements DialogInterface.OnClickListener {

    final LicenseActivity activity;

    LicenseFailedPositiveListener( final LicenseActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onClick( final DialogInterface pDialog, final int pWhich ) {
        // The market URI carries this app's own package name, so the store opens this app's page
        // before finish closes the activity.
        activity.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse( "market://details?id=" + activity.getPackageName() ) ) );
        activity.finish();
    }
}
