// Stand-in for the store's in-app billing service interface (version 3), in-process only:
// Stub.asInterface hands back the local service that a bindService connection received.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported( int apiVersion, String packageName, String type ) throws RemoteException;

    Bundle getSkuDetails( int apiVersion, String packageName, String type, Bundle skusBundle )
            throws RemoteException;

    Bundle getBuyIntent( int apiVersion, String packageName, String sku, String type, String developerPayload )
            throws RemoteException;

    Bundle getPurchases( int apiVersion, String packageName, String type, String continuationToken )
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface( this, DESCRIPTOR );
        }

        public static IInAppBillingService asInterface( final IBinder pBinder ) {
            // Only an in-process binder is found: a remote one gives null here, where generated
            // AIDL code wraps it in a proxy.
            return pBinder == null ? null : (IInAppBillingService) pBinder.queryLocalInterface( DESCRIPTOR );
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
