/*
 * Click handler that only calls showDeleteConfirm, so no scores change at the moment of the click.
 */
package biz.soltafen.MusicHistory;

import android.view.View;

class SettingsButtonClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsButtonClickListener( final SettingsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onClick( final View pV ) {
        activity.showDeleteConfirm();
    }
}
