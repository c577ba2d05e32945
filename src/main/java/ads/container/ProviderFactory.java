/*
 * Produces a fresh object on each get call: kind 0 gives a DefaultSettings, and any other kind a
 * NumericSpec built from fixed numbers.
 */
package ads.container;

public final class ProviderFactory implements InstanceFactory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new DefaultSettings();
            default:
                return new NumericSpec(17, 18, 1006);
        }
    }
}
