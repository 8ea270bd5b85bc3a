package biz.soltafen.MusicHistory;

import biz.soltafen.MusicHistory.billing.BillingListener;

class ShopBillingListener implements BillingListener {

    final ShopActivity activity;

    ShopBillingListener( final ShopActivity pActivity ) {
        activity = pActivity;
    }

}
