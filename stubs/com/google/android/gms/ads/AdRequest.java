// Stand-in for an ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The emulator's test device id. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {

        public Builder addTestDevice( final String pDeviceId ) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
