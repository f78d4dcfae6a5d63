// Stand-in for Firebase Crashlytics' breadcrumb source: takes the handlers breadcrumbs go to.
package app.breadcrumbs;

public interface BreadcrumbProvider {
    void registerHandler(BreadcrumbListener handler);
}
