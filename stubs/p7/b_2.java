// Stand-in for the crash reporter's breadcrumb source: listeners register with it.
package p7;

public interface b_2 {
    void a(a_2 listener);
}
