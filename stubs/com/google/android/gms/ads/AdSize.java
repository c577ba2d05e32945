// Stand-in for the ad SDK's ad size (only BANNER is used).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
