// Stand-in for Firebase Crashlytics' breadcrumb source used while analytics is not there: it keeps nothing.
package app.breadcrumbs;

public class NoOpBreadcrumbProvider implements BreadcrumbProvider {
    @Override
    public void registerHandler(BreadcrumbListener handler) {
    }
}
