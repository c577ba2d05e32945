package flags;

/** Stand-in for the flags library's supplier type that ThemeHelper implements. */
public interface ValueSupplier {
    Object get();
}
