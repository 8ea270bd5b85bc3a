/*
 * Dialog button handler with an empty body. The click changes nothing in the settings activity.
 */
package biz.soltafen.MusicHistory;

import android.content.DialogInterface;

class SettingsDialogNegativeListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    SettingsDialogNegativeListener( final SettingsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onClick( final DialogInterface pArg0,
            final int pArg1 ) {

    }
}
