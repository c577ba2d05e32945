package runtime;

import java.util.function.Supplier;

/** Stand-in for the runtime's flag configuration that ThemeHelper.get() reads. */
public class FlagConfig {
    public static final Supplier<FlagConfig> PROVIDER = FlagConfig::new;

    public Object value() {
        return Boolean.FALSE;
    }
}
