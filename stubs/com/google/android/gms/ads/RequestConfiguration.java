// Stand-in for the ad SDK's request configuration (test device ids); ad services are not rebuilt.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public RequestConfiguration(List<String> testDeviceIds) {
    }
}
