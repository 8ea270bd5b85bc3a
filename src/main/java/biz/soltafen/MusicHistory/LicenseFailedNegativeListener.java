/*
 * Answers the licence-failed dialog's No button by sending the activity to its no-licence screen;
 * which button fired isn't checked.
 */
package biz.soltafen.MusicHistory;

import android.content.DialogInterface;

/**
 * No: the app stays unlicensed.
 */
class LicenseFailedNegativeListener implements DialogInterface.OnClickListener {

    final LicenseActivity activity;

    LicenseFailedNegativeListener( final LicenseActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onClick( final DialogInterface pDialog, final int pWhich ) {
        activity.openNoLicenseScreen();
    }
}
