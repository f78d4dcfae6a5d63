// Stand-in for Firebase Crashlytics' deferred analytics: until analytics arrives, breadcrumbs go to the no-op source and handlers wait in pendingHandlers.
package app.crash;

import java.util.ArrayList;
import java.util.List;

import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.BreadcrumbProvider;
import app.breadcrumbs.NoOpBreadcrumbProvider;
import app.logging.BlockingEventLogger;

public class AnalyticsProxy {
    public final List<BreadcrumbListener> pendingHandlers = new ArrayList<>();
    public BreadcrumbProvider breadcrumbSource = new NoOpBreadcrumbProvider();
    public BlockingEventLogger eventLogger;
}
