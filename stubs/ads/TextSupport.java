package ads;

/** Stand-in for the library class whose loading ThemeHelper's string checks touch. */
public final class TextSupport {
    public static final int SENTINEL = 0;
}
