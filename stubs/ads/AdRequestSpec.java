// Stand-in for the ad SDK's ad request and its builder; ad services are not rebuilt, so it carries nothing.
package ads;

import android.os.Bundle;

public final class AdRequestSpec {
    public AdRequestSpec(Builder builder) {
    }

    public static final class Builder {
        public Builder addExtras(Bundle extras) {
            return this;
        }
    }
}
