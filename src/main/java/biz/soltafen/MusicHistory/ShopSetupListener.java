/*
 * Continues billing start-up once setup ends. A failed result is logged and handling stops there.
 * On success it asks the billing helper to query the inventory, with the activity's queryListener
 * receiving the result.
 */
package biz.soltafen.MusicHistory;

import android.util.Log;

import biz.soltafen.MusicHistory.billing.BillingResult;
import biz.soltafen.MusicHistory.billing.SetupListener;

class ShopSetupListener implements SetupListener {

    final LevelsActivity activity;

    ShopSetupListener( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onSetupFinished( final BillingResult pResult ) {

        if ( !pResult.isSuccess() ) {
            Log.d( "DrMedicalLite", "In-app Billing setup failed: " + pResult );
            return;
        }
        else {
            // Billing is set up; query the inventory of owned items.
            Log.d( "DrMedicalLite", "In-app Billing is set up OK" );

            activity.billingHelper.queryInventory( activity.queryListener );
            // connectBilling runs only after a successful setup, right after the inventory query
            // has been requested.
            activity.connectBilling();
        }
    }
}
