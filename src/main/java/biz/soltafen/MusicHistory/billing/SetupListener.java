/*
 * Gets startSetup's result, at once if binding fails, otherwise after connecting.
 */
package biz.soltafen.MusicHistory.billing;

public interface SetupListener {

    void onSetupFinished( BillingResult pResult );
}
