// Stand-in for Firebase Crashlytics' analytics event logger: logs events through the analytics connector.
package app.support;

import app.analytics.AnalyticsBridge;

public class OriginEventLogger {
    public final AnalyticsBridge analytics;

    public OriginEventLogger(AnalyticsBridge analytics) {
        this.analytics = analytics;
    }
}
