/*
 * Acts as a breadcrumb provider for an AnalyticsProxy target. For a MainActivity target it acts as
 * a purchase callback that posts RestartTask with the result to the UI thread.
 */
package app.ui.listeners;

import app.billing.BillingManager;
import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.BreadcrumbProvider;
import app.breadcrumbs.NoOpBreadcrumbProvider;
import app.crash.AnalyticsProxy;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

public final class MainEventListener implements BillingManager.PurchaseCallback, BreadcrumbProvider {
    public final Object target;

    public MainEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void registerHandler(BreadcrumbListener event) {
        AnalyticsProxy proxy = ((AnalyticsProxy) target);

        synchronized (proxy) {
            // While the source is still the no-op one, the handler is also queued, so it is
            // replayed once a real collector is installed under this same lock.
            if (proxy.breadcrumbSource instanceof NoOpBreadcrumbProvider) {
                proxy.pendingHandlers.add(event);
            }

            proxy.breadcrumbSource.registerHandler(event);
        }
    }

    @Override
    public void onResult(boolean status) {
        final MainActivity activity = ((MainActivity) this.target);

        activity.runOnUiThread(new RestartTask(activity, status));
    }
}
