/*
 * Asks the billing service for details of the single "unlock" product and copies its id, price,
 * description and title into fields of the levels activity. It builds a request bundle and calls
 * getSkuDetails with API version 3 and the "inapp" item type. It parses each JSON string in
 * DETAILS_LIST only when the response code is 0. activity.billingService must already be set by
 * the service connection before this task runs. Remote and JSON errors are printed and swallowed.
 */
package biz.soltafen.MusicHistory;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ShopProductQueryTask implements Runnable {

    final LevelsActivity activity;

    ShopProductQueryTask( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void run() {
        final ArrayList<String> skuList = new ArrayList<String>();

        skuList.add( "unlock" );
        final Bundle querySkus = new Bundle();
        querySkus.putStringArrayList( "ITEM_ID_LIST", skuList );

        // get the product details
        Bundle skuDetails;
        try {
            skuDetails = activity.billingService.getSkuDetails( 3, activity.getPackageName(), "inapp",
                    querySkus );
            // In the in-app billing API, response code 0 means OK. Any other code leaves every
            // activity field unchanged.
            final int response = skuDetails.getInt( "RESPONSE_CODE" );
            if ( response == 0 ) {
                final ArrayList<String> responseList = skuDetails.getStringArrayList( "DETAILS_LIST" );
                for ( final String thisResponse : responseList ) {
                    final JSONObject object = new JSONObject( thisResponse );
                    // Each entry overwrites the same activity fields, so with several entries the
                    // last one wins. Only "unlock" is requested here.
                    activity.skuId = object.getString( "productId" );
                    activity.skuPrice = object.getString( "price" );
                    activity.skuDescription = object.getString( "description" );
                    activity.skuTitle = object.getString( "title" );

                    // skuInfo is reused as a scratch value. It is set in turn to the id, price,
                    // title and description so that each log line shows that field. After the loop
                    // it holds the description of the "unlock" entry.
                    if ( activity.skuId.equals( "unlock" ) )
                        activity.skuInfo = activity.skuId;

                    Log.d( "DrMedicalLite", "productId of IAB = " + activity.skuInfo );

                    if ( activity.skuId.equals( "unlock" ) )
                        activity.skuInfo = activity.skuPrice;

                    Log.d( "DrMedicalLite", "price of IAB = " + activity.skuInfo );

                    if ( activity.skuId.equals( "unlock" ) )
                        activity.skuInfo = activity.skuTitle;

                    Log.d( "DrMedicalLite", "title of IAB = " + activity.skuInfo );

                    if ( activity.skuId.equals( "unlock" ) )
                        activity.skuInfo = activity.skuDescription;

                    Log.d( "DrMedicalLite", "description of IAB = " + activity.skuInfo );
                }
            }
        }
        catch ( final RemoteException e ) {
            // A RemoteException or malformed JSON ends the loop early. Fields assigned by earlier
            // entries stay set.
            e.printStackTrace();
        }
        catch ( final JSONException e ) {
            e.printStackTrace();
        }
    }
}
