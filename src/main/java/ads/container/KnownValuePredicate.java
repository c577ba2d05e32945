/*
 * Accepts only the integers 0, 1 and 2; every other value, negatives included, fails the test.
 */
package ads.container;

public final class KnownValuePredicate implements ValueVerifier {
    public static final KnownValuePredicate INSTANCE = new KnownValuePredicate();

    @Override
    public final boolean test(int value) {
        if (value != 0 && value != 1 && value != 2) {
            return false;
        }
        return true;
    }
}
