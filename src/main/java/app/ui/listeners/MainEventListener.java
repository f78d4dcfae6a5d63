package app.ui.listeners;

import app.billing.BillingManager;
import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.BreadcrumbProvider;
import app.breadcrumbs.NoOpBreadcrumbProvider;
import app.crash.AnalyticsProxy;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

/**
 * target is an AnalyticsProxy for registerHandler and a MainActivity for onResult.
 */
public final class MainEventListener implements BillingManager.PurchaseCallback, BreadcrumbProvider {
    public final Object target;

    public MainEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void registerHandler(BreadcrumbListener event) {
        AnalyticsProxy this_ = ((AnalyticsProxy) target);

        synchronized (this_) {
            // While the no-op provider is in place, the handler is also queued, so
            // CrashlyticsAnalyticsListener.handle can replay it into the real collector.
            if (this_.breadcrumbSource instanceof NoOpBreadcrumbProvider) {
                this_.pendingHandlers.add(event);
            }

            this_.breadcrumbSource.registerHandler(event);
        }
    }

    @Override
    public void onResult(boolean status) {
        final MainActivity activity = ((MainActivity) this.target);

        // runOnUiThread makes RestartTask run on the main thread, whatever thread reports the
        // result.
        activity.runOnUiThread(new RestartTask(activity, status));
    }
}
