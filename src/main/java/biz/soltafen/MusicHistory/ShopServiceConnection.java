/*
 * Hands the billing service binder to the levels activity. On connect it wraps the binder as an
 * IInAppBillingService and stores it in billingService; on disconnect it sets that field back to
 * null. The product query tasks read this field before calling the service.
 */
package biz.soltafen.MusicHistory;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class ShopServiceConnection implements ServiceConnection {

    final LevelsActivity activity;

    ShopServiceConnection( final LevelsActivity pActivity ) {
        activity = pActivity;
    }

    @Override
    public void onServiceConnected( final ComponentName pArg0,
            final IBinder pService ) {
        activity.billingService = IInAppBillingService.Stub.asInterface( pService );
    }

    @Override
    public void onServiceDisconnected( final ComponentName pArg0 ) {
        activity.billingService = null;
    }

}
