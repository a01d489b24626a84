// Stand-in for the crash reporter's disabled breadcrumb source: it keeps no handler.
package crash;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
