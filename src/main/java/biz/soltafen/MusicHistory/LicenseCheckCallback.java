/*
 * Passes the licence checker's three outcomes on to the LicenseActivity it holds, each reported as
 * text with its reason or error code.
 */
package biz.soltafen.MusicHistory;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCheckCallback implements LicenseCheckerCallback {

    final LicenseActivity activity;

    LicenseCheckCallback( final LicenseActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void allow( final int pReason ) {
        activity.reportLicenseCheck( "allowed: " + pReason );
    }

    @Override
    public void dontAllow( final int pReason ) {
        activity.reportLicenseCheck( "not allowed: " + pReason );
        // Only a refusal reports a result, false; allow and applicationError report their text
        // alone.
        activity.reportLicenseResult( false );
    }

    @Override
    public void applicationError( final int pErrorCode ) {
        activity.reportLicenseCheck( "application error: " + pErrorCode );
    }
}
