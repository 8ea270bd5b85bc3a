package biz.soltafen.MusicHistory;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ShopProductQueryTask implements Runnable {

    final ShopActivity activity;

    ShopProductQueryTask( final ShopActivity pActivity ) {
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
            final int response = skuDetails.getInt( "RESPONSE_CODE" );
            if ( response == 0 ) {
                final ArrayList<String> responseList = skuDetails.getStringArrayList( "DETAILS_LIST" );
                for ( final String thisResponse : responseList ) {
                    final JSONObject object = new JSONObject( thisResponse );
                    activity.offerDescription = object.getString( "productId" );
                    activity.durationLabel = object.getString( "price" );
                    activity.priceLabel = object.getString( "description" );
                    activity.promoText = object.getString( "title" );

                    if ( activity.offerDescription.equals( "unlock" ) )
                        activity.productId = activity.offerDescription;

                    Log.d( "DrMedicalLite", "productId of IAB = " + activity.productId );

                    if ( activity.offerDescription.equals( "unlock" ) )
                        activity.productId = activity.durationLabel;

                    Log.d( "DrMedicalLite", "price of IAB = " + activity.productId );

                    if ( activity.offerDescription.equals( "unlock" ) )
                        activity.productId = activity.promoText;

                    Log.d( "DrMedicalLite", "title of IAB = " + activity.productId );

                    if ( activity.offerDescription.equals( "unlock" ) )
                        activity.productId = activity.priceLabel;

                    Log.d( "DrMedicalLite", "description of IAB = " + activity.productId );
                }
            }
        }
        catch ( final RemoteException e ) {
            e.printStackTrace();
        }
        catch ( final JSONException e ) {
            e.printStackTrace();
        }
    }
}
