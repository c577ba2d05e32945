/*
 * Treats a flag number as enabled whenever FeatureFlags.lookup returns any nonzero value.
 */
package ads.container;

public final class FlagPredicate implements FlagCheck {
    public static final FlagPredicate INSTANCE = new FlagPredicate();

    @Override
    public final boolean isEnabled(int n) {
        return FeatureFlags.lookup(n) != 0;
    }
}
