// Stand-in for the ad SDK's MobileAds: ad services are not rebuilt, so the configuration is dropped.
package com.google.android.gms.ads;


public final class MobileAds {
    /**
     * Drops the configuration.
     */
    public static void setRequestConfiguration(RequestConfiguration settings) {
    }
}
