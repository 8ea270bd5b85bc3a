/*
 * Turns the result of an inventory query into the levels activity's unlock state. On failure it
 * only logs, and the current state stays as it is. On success it sets gameState to 1 if an
 * "unlock" purchase is present and to 0 if not. It then saves the state, redraws the level icons
 * and updates the unlock display, in that order.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;

import biz.soltafen.MusicHistory.billing.BillingInventory;
import biz.soltafen.MusicHistory.billing.BillingResult;
import biz.soltafen.MusicHistory.billing.InventoryListener;

class ShopInventoryListener implements InventoryListener {

    final LevelsActivity activity;

    ShopInventoryListener( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onInventoryQueried( final BillingResult pResult,
            final BillingInventory pInv ) {
        if ( pResult.isFailure() )
            Log.d( "DrMedicalLite", "inventory failure" );
        else
            // does the user own the unlock item
            if ( pInv.getPurchase( "unlock" ) != null ) {
                Log.d( "DrMedicalLite", "product puchased" );
                activity.gameState = 1;
                activity.saveGameState();
                activity.refreshLevelIcons();
                activity.showUnlockState( 1 );
            }
        else {
            Log.d( "DrMedicalLite", "No puchased item found" );
            // A successful query that finds no "unlock" purchase overwrites any earlier saved
            // unlock with the locked state 0.
            activity.gameState = 0;
            activity.saveGameState();
            activity.refreshLevelIcons();
            activity.showUnlockState( 0 );
        }
    }
}
