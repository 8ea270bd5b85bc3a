/*
 * Stops the progress spinner, then shows the licence-failed dialog; both touch views, so it must
 * run on the UI thread.
 */
package biz.soltafen.MusicHistory;

class LicenseResultUpdate implements Runnable {

    final LicenseActivity activity;

    LicenseResultUpdate( final LicenseActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        activity.setProgressBarIndeterminateVisibility( false );
        activity.showLicenseFailedDialog();
    }
}
