/*
 * Dialog button handler that calls the settings activity's deleteScores and ignores the dialog and
 * button index it receives.
 */
package biz.soltafen.MusicHistory;

import android.content.DialogInterface;

class SettingsDialogPositiveListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    SettingsDialogPositiveListener( final SettingsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onClick( final DialogInterface pArg0,
            final int pArg1 ) {
        activity.deleteScores();
    }
}
