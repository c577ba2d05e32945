// Stand-in for the ad SDK's ad request and its builder; ad services are not rebuilt, so it carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public Builder addExtras(Bundle extras) {
            return this;
        }
    }
}
