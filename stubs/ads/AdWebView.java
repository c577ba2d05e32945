package ads;

/** Stand-in for the ad SDK's web view, which ThemeHelper destroys; not rebuilt. */
public class AdWebView {
    public void destroy() {
    }
}
