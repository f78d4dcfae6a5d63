// Stand-in for Firebase Crashlytics' breadcrumb collector: keeps the handlers breadcrumbs go to.
package app.events;

import java.util.ArrayList;
import java.util.List;

import app.breadcrumbs.BreadcrumbListener;
import app.breadcrumbs.BreadcrumbProvider;

public class BreadcrumbCollector implements BreadcrumbProvider {
    public final Object source;
    public final List<BreadcrumbListener> handlers = new ArrayList<>();

    public BreadcrumbCollector(Object source) {
        this.source = source;
    }

    @Override
    public synchronized void registerHandler(BreadcrumbListener handler) {
        handlers.add(handler);
    }
}
