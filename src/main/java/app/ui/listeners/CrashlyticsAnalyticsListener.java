/*
 * One class serves three roles depending on how it is called. As an InstanceFactory it returns the
 * stored target. As a deferred-value handler it wires the analytics connection into an
 * AnalyticsProxy target. As a purchase callback it posts a RestoreResultTask to a MainActivity
 * target's UI thread. Each role casts target to a different type, so an instance works only in the
 * role that matches its object. The handler shares pendingHandlers, breadcrumbSource and
 * eventLogger with MainEventListener.registerHandler, and both guard them by locking the proxy.
 */
package app.ui.listeners;

import android.util.Log;

import app.analytics.AnalyticsBridge;
import app.billing.BillingManager;
import app.breadcrumbs.BreadcrumbListener;
import app.components.ComponentSource;
import app.components.InstanceFactory;
import app.crash.AnalyticsEventReceiver;
import app.crash.AnalyticsProxy;
import app.events.BreadcrumbCollector;
import app.inject.DeferredValue;
import app.inject.ValueProvider;
import app.logging.BlockingEventLogger;
import app.services.CrashLogger;
import app.support.OriginEventLogger;
import com.brasavel.whatsapp.call.blocker.ui.activity.MainActivity;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsAnalyticsListener implements DeferredValue.Handler, InstanceFactory, BillingManager.PurchaseCallback  {
    public final Object target;

    public CrashlyticsAnalyticsListener(Object target) {
        this.target = target;
    }

    @Override
    public Object create(ComponentSource dependency) {
        // Ignores the dependency source and returns the same target on every call.
        return this.target;
    }

    @Override
    public void handle(ValueProvider handler) {
        AnalyticsProxy k_this = (AnalyticsProxy) this.target;

        CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");

        AnalyticsBridge analytics = (AnalyticsBridge) handler.get();
        OriginEventLogger connector = new OriginEventLogger(analytics);

        AnalyticsEventReceiver analyticsReceiver = new AnalyticsEventReceiver();
        // Registration is tried under the "clx" origin first. A null result means it was refused,
        // and "crash" is tried next.
        AnalyticsBridge.Registration unregisterHook = analytics.register("clx", analyticsReceiver);
        if (unregisterHook == null) { // then try with "crash"
            // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for
            // that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            unregisterHook = analytics.register("crash", analyticsReceiver);

            if (unregisterHook != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (unregisterHook != null) {
            logger.debug("Registered Firebase Analytics listener.");

            BreadcrumbCollector breadcrumbHandler = new BreadcrumbCollector(null);
            BlockingEventLogger eventDeliverer = new BlockingEventLogger(connector, 500, TimeUnit.MILLISECONDS);

            // The swap happens under the proxy lock. Handlers queued earlier are replayed into the
            // new collector before breadcrumbSource is replaced. A concurrent registerHandler
            // therefore either lands in the queue and gets replayed, or reaches the new collector
            // directly.
            synchronized (k_this) {
                Iterator<BreadcrumbListener> iterator = k_this.pendingHandlers.iterator();
                while (iterator.hasNext()) {
                    breadcrumbHandler.registerHandler(iterator.next());
                }

                analyticsReceiver.breadcrumbReceiver = breadcrumbHandler;
                analyticsReceiver.eventLogger = eventDeliverer;

                k_this.breadcrumbSource = breadcrumbHandler;
                k_this.eventLogger = eventDeliverer;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    @Override
    public void onResult(boolean status) {
        final MainActivity activity = ((MainActivity) this.target);

        activity.runOnUiThread(new RestoreResultTask(activity, status));
    }
}
