// Stand-in for the ad SDK's request configuration (test device ids); ad services are not rebuilt.
package ads;

import java.util.List;

public final class RequestSettings {
    public RequestSettings(List<String> testDeviceIds) {
    }
}
