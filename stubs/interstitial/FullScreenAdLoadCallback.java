// Stand-in for the ad SDK's interstitial load callback.
package interstitial;

import ads.AdLoadError;

public abstract class FullScreenAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
