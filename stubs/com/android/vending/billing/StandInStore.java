// Stand-in for the store's billing service (no store here). It supports version 3 and type
// "inapp", lists the products it holds, owns nothing until a test's own call puts a purchase in,
// and takes no payment: every purchase ends unpaid.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInStore extends IInAppBillingService.Stub {

    static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_ALREADY_OWNED = 7;

    private final Map<String, String> products = new LinkedHashMap<String, String>();
    private final ArrayList<String> ownedSkus = new ArrayList<String>();
    private final ArrayList<String> purchaseData = new ArrayList<String>();
    private final ArrayList<String> signatures = new ArrayList<String>();

    public StandInStore() {
        putProduct( "unlock", "$1.99", "Unlock all categories", "Every category and level" );
    }

    /** For tests: the store lists this product. */
    public void putProduct( final String pSku, final String pPrice, final String pTitle, final String pDescription ) {
        try {
            products.put( pSku, new JSONObject().put( "productId", pSku ).put( "type", "inapp" ).put( "price", pPrice )
                    .put( "title", pTitle ).put( "description", pDescription ).toString() );
        }
        catch ( final JSONException e ) {
            throw new IllegalArgumentException( e );
        }
    }

    /** For tests: the store holds this signed purchase of the user's. */
    public void putPurchase( final String pSku, final String pData, final String pSignature ) {
        ownedSkus.add( pSku );
        purchaseData.add( pData );
        signatures.add( pSignature );
    }

    @Override
    public int isBillingSupported( final int pApiVersion, final String pPackageName, final String pType ) {
        return pApiVersion == 3 && "inapp".equals( pType ) ? OK : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails( final int pApiVersion, final String pPackageName, final String pType,
            final Bundle pSkus ) {
        final ArrayList<String> details = new ArrayList<String>();
        for ( final String sku : pSkus.getStringArrayList( "ITEM_ID_LIST" ) )
            if ( products.containsKey( sku ) )
                details.add( products.get( sku ) );
        final Bundle answer = response( isBillingSupported( pApiVersion, pPackageName, pType ) );
        answer.putStringArrayList( "DETAILS_LIST", details );
        return answer;
    }

    @Override
    public Bundle getBuyIntent( final int pApiVersion, final String pPackageName, final String pSku,
            final String pType, final String pDeveloperPayload ) {
        // The bundle never holds a BUY_INTENT, unlike the Play billing service, which returns one
        // for a product it sells.
        return response( ownedSkus.contains( pSku ) ? ITEM_ALREADY_OWNED : USER_CANCELED );
    }

    @Override
    public Bundle getPurchases( final int pApiVersion, final String pPackageName, final String pType,
            final String pContinuationToken ) {
        // The package name and continuation token are ignored and no INAPP_CONTINUATION_TOKEN is
        // set, so all purchases come back in one answer, where the Play service pages long lists
        // with that token.
        final Bundle answer = response( isBillingSupported( pApiVersion, pPackageName, pType ) );
        answer.putStringArrayList( "INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>( ownedSkus ) );
        answer.putStringArrayList( "INAPP_PURCHASE_DATA_LIST", new ArrayList<String>( purchaseData ) );
        answer.putStringArrayList( "INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>( signatures ) );
        return answer;
    }

    private static Bundle response( final int pCode ) {
        final Bundle answer = new Bundle();
        answer.putInt( "RESPONSE_CODE", pCode );
        return answer;
    }
}
