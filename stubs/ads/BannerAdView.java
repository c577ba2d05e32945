// Stand-in for the ad SDK's banner view: a plain "Ad" placeholder 50dp high; it loads nothing.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class BannerAdView extends TextView {

    public BannerAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdSize(AdSizeSpec size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequestSpec request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
