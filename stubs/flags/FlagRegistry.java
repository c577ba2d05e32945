package flags;

/** Stand-in for the flags library's registry, whose SOURCE ThemeHelper.get() loads. */
public final class FlagRegistry {
    public static final FlagSource SOURCE = new FlagSource();
}
