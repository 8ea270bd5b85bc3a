/*
 * Reacts to a finished purchase flow. A failed result is ignored. A successful purchase of
 * "unlock" asks the activity to query purchases again, then sets gameState to 1, saves it, and
 * refreshes the level icons and the unlock display.
 */
package biz.soltafen.MusicHistory;

import biz.soltafen.MusicHistory.billing.BillingPurchase;
import biz.soltafen.MusicHistory.billing.BillingResult;
import biz.soltafen.MusicHistory.billing.PurchaseFinishedListener;

class ShopPurchaseFinishedListener implements PurchaseFinishedListener {

    final LevelsActivity activity;

    ShopPurchaseFinishedListener( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onPurchaseFinished( final BillingResult pResult,
            final BillingPurchase pPurchase ) {
        if ( pResult.isFailure() )
            return;

        if ( pPurchase.getSku().equals( "unlock" ) ) {
            activity.queryPurchases();
            activity.gameState = 1;
            activity.saveGameState();
            activity.refreshLevelIcons();
            activity.showUnlockState( 1 );
        }
    }
}
