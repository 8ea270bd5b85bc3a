/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package biz.soltafen.MusicHistory.billing;

public interface BillingListener {
}
