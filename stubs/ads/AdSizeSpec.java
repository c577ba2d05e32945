// Stand-in for the ad SDK's ad size (only BANNER is used).
package ads;

public final class AdSizeSpec {
    public static final AdSizeSpec BANNER = new AdSizeSpec();
}
