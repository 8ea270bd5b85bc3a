package biz.soltafen.MusicHistory.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: its signed JSON data and the signature.
 */
public class BillingPurchase {

    private final String sku;

    BillingPurchase( final String pJson ) throws JSONException {
        sku = new JSONObject( pJson ).getString( "productId" );
    }

    public String getSku() {
        return sku;
    }
}
