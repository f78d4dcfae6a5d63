// Stand-in for Firebase Crashlytics' analytics listener: where analytics events go once registered.
package app.crash;

import app.breadcrumbs.BreadcrumbProvider;
import app.logging.BlockingEventLogger;

public class AnalyticsEventReceiver {
    public BreadcrumbProvider breadcrumbReceiver;
    public BlockingEventLogger eventLogger;
}
