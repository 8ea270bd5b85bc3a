// Stand-in for the licence library's obfuscator of the cached licence answer; nothing is cached here.
package com.google.android.vending.licensing;

public class AESObfuscator {

    public AESObfuscator( final byte[] pSalt, final String pApplicationId, final String pDeviceId ) {
    }
}
