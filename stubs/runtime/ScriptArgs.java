package runtime;

import java.util.List;

/** Stand-in for the script runtime's argument checks. */
public final class ScriptArgs {
    public static void checkArgCount(String function, int expected, List args) {
        if (args.size() != expected) {
            throw new IllegalArgumentException(
                    function + " expects " + expected + " argument(s), got " + args.size());
        }
    }
}
