package ads;

/** Stand-in for the ad SDK's consumer type that ThemeHelper implements. */
public interface ObjectConsumer {
    void accept(Object value);
}
