/*
 * Follows how breadcrumb handlers reach analytics through an AnalyticsProxy. MainEventListener
 * registers handlers on the proxy. CrashlyticsAnalyticsListener.handle takes a supplier of an
 * AnalyticsBridge, registers a receiver under an origin, and points the proxy's breadcrumbSource
 * and eventLogger at that receiver. The tests check that a handler registered before the bridge is
 * handed over, and which origin is chosen when names are taken.
 */
package app.ui.listeners;

import static org.junit.Assert.*;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.analytics.AnalyticsBridge;
import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.NoOpBreadcrumbProvider;
import app.crash.AnalyticsEventReceiver;
import app.crash.AnalyticsProxy;
import app.events.BreadcrumbCollector;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHandOverTest {
    @Rule public TestSupport support = new TestSupport();

    /** Handlers queued while analytics is absent are handed to the collector registered under "clx". */
    @Test
    public void handOverQueuedHandlers() {
        AnalyticsProxy proxy = new AnalyticsProxy();
        BreadcrumbListener early = new BreadcrumbListener() { }, late = new BreadcrumbListener() { };
        // With no analytics connected yet, the handler can only wait in the proxy's
        // pendingHandlers list.
        new MainEventListener(proxy).registerHandler(early);
        assertEquals(List.of(early), proxy.pendingHandlers);
        AnalyticsBridge analytics = new AnalyticsBridge();
        // Once the bridge is supplied, the listener registers a receiver under "clx" and the proxy
        // takes that receiver's breadcrumb source and event logger.
        new CrashlyticsAnalyticsListener(proxy).handle(() -> analytics);
        AnalyticsEventReceiver receiver = analytics.receivers.get("clx");
        assertSame(proxy.breadcrumbSource, receiver.breadcrumbReceiver);
        assertSame(proxy.eventLogger, receiver.eventLogger);
        new MainEventListener(proxy).registerHandler(late);
        // The collector holds the early handler as well as the late one, so the queued handler was
        // handed over.
        assertEquals(List.of(early, late), ((BreadcrumbCollector) proxy.breadcrumbSource).handlers);
        // Handing over does not empty pendingHandlers, and later handlers bypass it.
        assertEquals(List.of(early), proxy.pendingHandlers);
    }

    /** With "clx" taken the listener registers as "crash"; with both taken the proxy keeps its no-op source. */
    @Test
    public void fallbackOrigins() {
        AnalyticsBridge analytics = new AnalyticsBridge();
        // Taking "clx" in advance forces the listener onto its next origin.
        analytics.register("clx", new AnalyticsEventReceiver());
        AnalyticsProxy proxy = new AnalyticsProxy();
        new CrashlyticsAnalyticsListener(proxy).handle(() -> analytics);
        assertSame(proxy.breadcrumbSource, analytics.receivers.get("crash").breadcrumbReceiver);
        AnalyticsProxy second = new AnalyticsProxy();
        // With both "clx" and "crash" taken, the second proxy keeps its no-op breadcrumb source
        // and gets no event logger.
        new CrashlyticsAnalyticsListener(second).handle(() -> analytics);
        assertTrue(second.breadcrumbSource instanceof NoOpBreadcrumbProvider);
        assertNull(second.eventLogger);
    }
}
