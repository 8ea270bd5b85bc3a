/*
 * pPurchase is non-null only on success or a failed signature check.
 */
package biz.soltafen.MusicHistory.billing;

public interface PurchaseFinishedListener {

    void onPurchaseFinished( BillingResult pResult, BillingPurchase pPurchase );
}
