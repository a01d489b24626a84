// Stand-in for the crash reporter's breadcrumb source: handlers register with it.
package crash;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
