// Stand-in for the crash reporter's breadcrumb handler.
package crash;

public interface BreadcrumbHandler {
}
