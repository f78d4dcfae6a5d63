// Stand-in for Firebase Crashlytics' blocking analytics event logger: logs through the connector, waiting at most the given time.
package app.logging;

import java.util.concurrent.TimeUnit;

import app.support.OriginEventLogger;

public class BlockingEventLogger {
    public final OriginEventLogger logger;
    public final int timeout;
    public final TimeUnit unit;

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }
}
