/*
 * Keeps a reference to the levels activity for billing callbacks and adds no methods of its own to
 * BillingListener.
 */
package biz.soltafen.MusicHistory;

import biz.soltafen.MusicHistory.billing.BillingListener;

class LevelsBillingListener implements BillingListener {

    final LevelsActivity activity;

    LevelsBillingListener( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

}
