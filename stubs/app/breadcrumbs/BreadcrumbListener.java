// Stand-in for Firebase Crashlytics' breadcrumb handler.
package app.breadcrumbs;

public interface BreadcrumbListener {
}
