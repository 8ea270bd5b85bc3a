// Stand-in for the RevMob ad listener type (no ad service here; ads never fill).
package com.revmob;

public interface RevMobAdsListener {
}
