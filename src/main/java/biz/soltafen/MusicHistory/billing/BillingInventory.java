package biz.soltafen.MusicHistory.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The verified purchases the user owns, by product id.
 */
public class BillingInventory {

    final Map<String, BillingPurchase> purchases = new HashMap<String, BillingPurchase>();

    public BillingPurchase getPurchase( final String pSku ) {
        return purchases.get( pSku );
    }
}
