/*
 * Gets queryInventory's outcome; on failure the inventory keeps the purchases already verified.
 */
package biz.soltafen.MusicHistory.billing;

public interface InventoryListener {

    void onInventoryQueried( BillingResult pResult, BillingInventory pInv );
}
