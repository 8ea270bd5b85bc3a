/*
 * Wraps the store's in-app billing binder for one app. startSetup binds, and onServiceConnected
 * reports through SetupListener whether billing is supported. queryInventory and
 * launchPurchaseFlow need that connection, since a null service ends in REMOTE_EXCEPTION. A
 * purchase flow's result comes back through the calling activity, which must hand it to
 * handleActivityResult, where it is matched by the stored request code and listener. Each purchase
 * is checked by verify before it counts as good, and dispose unbinds and drops every listener.
 */
package biz.soltafen.MusicHistory.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Talks to the store's in-app billing service (version 3, type "inapp"): binds to it, checks
 * support, reads the owned purchases, runs the purchase flow and verifies every purchase's
 * signature against the app's public key.
 */
public class BillingHelper implements ServiceConnection {

    /**
     * OK is compared directly with the service's RESPONSE_CODE, so it must stay 0.
     */
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int REMOTE_EXCEPTION = -1001;
    static final int BAD_RESPONSE = -1002;
    static final int VERIFICATION_FAILED = -1003;
    static final int SEND_INTENT_FAILED = -1004;

    private static final int API_VERSION = 3;
    private static final String TYPE = "inapp";

    private final Context context;
    private final String publicKey;
    private IInAppBillingService service;
    private SetupListener setupListener;
    private PurchaseFinishedListener purchaseListener;
    /**
     * Together with purchaseListener, marks the open purchase flow; a new launch replaces both, so
     * only the latest flow is tracked.
     */
    private int requestCode;
    /**
     * Lets dispose unbind only a real binding, since unbinding an unregistered connection throws
     * IllegalArgumentException.
     */
    private boolean bound;

    public BillingHelper( final Context pContext, final String pBase64PublicKey ) {
        // The application context holds the binding, so the helper keeps no reference to the
        // activity that created it.
        context = pContext.getApplicationContext();
        publicKey = pBase64PublicKey;
    }

    public void startSetup( final SetupListener pListener ) {
        setupListener = pListener;
        final Intent intent = new Intent( "com.android.vending.billing.InAppBillingService.BIND" );
        intent.setPackage( "com.android.vending" );
        bound = context.bindService( intent, this, Context.BIND_AUTO_CREATE );
        // A false return means no connection will follow, so the failure is reported at once; on
        // success the result comes later from onServiceConnected.
        if ( !bound )
            pListener.onSetupFinished( new BillingResult( BILLING_UNAVAILABLE, "Billing service unavailable on device." ) );
    }

    @Override
    public void onServiceConnected( final ComponentName pName, final IBinder pService ) {
        service = IInAppBillingService.Stub.asInterface( pService );
        BillingResult result;
        try {
            final int response = service.isBillingSupported( API_VERSION, context.getPackageName(), TYPE );
            // The service's code passes through unchanged, so a reply of 3 reaches the listener as
            // 3.
            result = new BillingResult( response, response == OK ? "Setup successful." : "In-app billing v3 not supported." );
        }
        catch ( final RemoteException e ) {
            result = new BillingResult( REMOTE_EXCEPTION, "Remote exception during setup." );
        }
        // After dispose the listener is null, and a late connection reports nothing.
        if ( setupListener != null )
            setupListener.onSetupFinished( result );
    }

    @Override
    public void onServiceDisconnected( final ComponentName pName ) {
        service = null;
    }

    /**
     * Reads the owned purchases, page by page, and reports the verified ones. A purchase whose
     * signature doesn't verify fails the whole query.
     */
    public void queryInventory( final InventoryListener pListener ) {
        final BillingInventory inventory = new BillingInventory();
        BillingResult result = new BillingResult( OK, "Inventory refresh successful." );
        // A null token asks for the first page; each reply's continuation token asks for the next.
        String token = null;
        try {
            do {
                final Bundle owned = service.getPurchases( API_VERSION, context.getPackageName(), TYPE, token );
                final int response = owned.getInt( "RESPONSE_CODE" );
                // A non-OK page stops the loop; purchases from earlier pages stay in the
                // inventory, which is still handed over.
                if ( response != OK ) {
                    result = new BillingResult( response, "Error refreshing inventory." );
                    break;
                }
                final ArrayList<String> data = owned.getStringArrayList( "INAPP_PURCHASE_DATA_LIST" );
                final ArrayList<String> signatures = owned.getStringArrayList( "INAPP_DATA_SIGNATURE_LIST" );
                for ( int i = 0; i < data.size(); i++ ) {
                    if ( !verify( data.get( i ), signatures.get( i ) ) ) {
                        result = new BillingResult( VERIFICATION_FAILED, "Purchase signature verification failed." );
                        // This break leaves only the for loop; the failed result then ends the
                        // do-while once the token is read, keeping the purchases verified before
                        // it.
                        break;
                    }
                    final BillingPurchase purchase = new BillingPurchase( data.get( i ) );
                    // Keyed by product id, so a repeated id keeps the later purchase.
                    inventory.purchases.put( purchase.getSku(), purchase );
                }
                token = owned.getString( "INAPP_CONTINUATION_TOKEN" );
            }
            while ( token != null && result.isSuccess() );
        }
        catch ( final RemoteException | NullPointerException e ) {
            // A null service, or a reply missing its lists, throws NullPointerException and is
            // reported like an unreachable service.
            result = new BillingResult( REMOTE_EXCEPTION, "Billing service not reachable while refreshing inventory." );
        }
        catch ( final JSONException e ) {
            result = new BillingResult( BAD_RESPONSE, "Bad purchase data while refreshing inventory." );
        }
        // Called on every path, on the caller's thread, with whatever the inventory holds by then.
        pListener.onInventoryQueried( result, inventory );
    }

    /**
     * Asks for a buy intent and starts it for a result on pActivity; the outcome arrives later
     * through handleActivityResult.
     */
    public void launchPurchaseFlow( final Activity pActivity, final String pSku, final int pRequestCode,
            final PurchaseFinishedListener pListener, final String pPayload ) {
        try {
            final Bundle buy = service.getBuyIntent( API_VERSION, context.getPackageName(), pSku, TYPE, pPayload );
            final int response = buy.getInt( "RESPONSE_CODE" );
            if ( response != OK ) {
                // A refusal is reported at once and nothing is stored, so no later result matches
                // it.
                pListener.onPurchaseFinished( new BillingResult( response, "Unable to buy " + pSku + "." ), null );
                return;
            }
            final PendingIntent buyIntent = buy.getParcelable( "BUY_INTENT" );
            requestCode = pRequestCode;
            purchaseListener = pListener;
            pActivity.startIntentSenderForResult( buyIntent.getIntentSender(), pRequestCode, new Intent(), 0, 0, 0 );
        }
        catch ( final RemoteException | NullPointerException e ) {
            pListener.onPurchaseFinished( new BillingResult( REMOTE_EXCEPTION, "Billing service not reachable." ), null );
        }
        catch ( final IntentSender.SendIntentException e ) {
            // Clearing the listener keeps a later activity result from reporting this flow twice.
            purchaseListener = null;
            pListener.onPurchaseFinished( new BillingResult( SEND_INTENT_FAILED, "Failed to send the buy intent." ), null );
        }
    }

    /**
     * Takes the store's answer to the purchase flow. Returns false when the result isn't the
     * purchase flow's.
     */
    public boolean handleActivityResult( final int pRequestCode, final int pResultCode, final Intent pData ) {
        // Before any flow, and after one was handled, purchaseListener is null, so each result is
        // declined.
        if ( pRequestCode != requestCode || purchaseListener == null )
            return false;
        final PurchaseFinishedListener listener = purchaseListener;
        // Cleared before reporting, so a flow reports once and a flow the listener starts in its
        // callback isn't wiped.
        purchaseListener = null;

        // A missing reply reads as BAD_RESPONSE, while a reply without RESPONSE_CODE counts as OK.
        final int response = pData == null ? BAD_RESPONSE : pData.getIntExtra( "RESPONSE_CODE", OK );
        if ( pResultCode != Activity.RESULT_OK || response != OK ) {
            // Any result code other than RESULT_OK reports USER_CANCELED; with RESULT_OK the
            // service's own code, such as 3, passes through.
            listener.onPurchaseFinished( new BillingResult( pResultCode == Activity.RESULT_OK ? response : USER_CANCELED,
                    "Purchase not completed." ), null );
            return true;
        }
        final String data = pData.getStringExtra( "INAPP_PURCHASE_DATA" );
        final String signature = pData.getStringExtra( "INAPP_DATA_SIGNATURE" );
        try {
            // Parsing comes first, so bad JSON is reported as BAD_RESPONSE before any signature
            // check; a failed check still hands over the parsed purchase.
            final BillingPurchase purchase = new BillingPurchase( data );
            if ( verify( data, signature ) )
                listener.onPurchaseFinished( new BillingResult( OK, "Purchase successful." ), purchase );
            else
                listener.onPurchaseFinished( new BillingResult( VERIFICATION_FAILED,
                        "Signature verification failed for " + purchase.getSku() + "." ), purchase );
        }
        catch ( final JSONException | NullPointerException e ) {
            listener.onPurchaseFinished( new BillingResult( BAD_RESPONSE, "Bad purchase data." ), null );
        }
        return true;
    }

    public void dispose() {
        if ( bound )
            context.unbindService( this );
        bound = false;
        service = null;
        setupListener = null;
        purchaseListener = null;
    }

    /** Checks the purchase data's SHA1withRSA signature against the public key. */
    private boolean verify( final String pData, final String pSignature ) {
        // The key is decoded on each call; any exception, from a bad key, bad Base64 or a null
        // argument, is logged and counts as not verified.
        try {
            final PublicKey key = KeyFactory.getInstance( "RSA" ).generatePublic(
                    new X509EncodedKeySpec( Base64.decode( publicKey, Base64.DEFAULT ) ) );
            final Signature signature = Signature.getInstance( "SHA1withRSA" );
            signature.initVerify( key );
            signature.update( pData.getBytes() );
            return signature.verify( Base64.decode( pSignature, Base64.DEFAULT ) );
        }
        catch ( final Exception e ) {
            Log.e( "BillingHelper", "Signature check failed: " + e );
            return false;
        }
    }
}
