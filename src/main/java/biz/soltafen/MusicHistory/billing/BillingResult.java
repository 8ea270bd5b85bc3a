package biz.soltafen.MusicHistory.billing;

/**
 * The outcome of a billing call: the store's response code (0 is success, negative codes are the
 * helper's own errors) and a readable message.
 */
public class BillingResult {

    private final int response;
    private final String message;

    BillingResult( final int pResponse, final String pMessage ) {
        response = pResponse;
        message = pMessage;
    }

    public boolean isSuccess() {
        return response == BillingHelper.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
