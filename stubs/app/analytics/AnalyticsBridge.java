// Stand-in for Firebase Analytics' connector: one receiver may listen per event origin; register gives null when the origin already has one.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.crash.AnalyticsEventReceiver;

public class AnalyticsBridge {
    public final Map<String, AnalyticsEventReceiver> receivers = new HashMap<>();

    public synchronized Registration register(String origin, AnalyticsEventReceiver receiver) {
        if (receivers.containsKey(origin)) return null;
        receivers.put(origin, receiver);
        return new Registration(origin);
    }

    public static final class Registration {
        public final String origin;

        public Registration(String origin) {
            this.origin = origin;
        }
    }
}
