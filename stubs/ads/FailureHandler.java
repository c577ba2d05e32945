package ads;

/** Stand-in for the ad SDK's failure callback type that ThemeHelper implements. */
public interface FailureHandler {
    void onFailure(Throwable error);
}
