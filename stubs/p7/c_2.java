// Stand-in for the crash reporter's disabled breadcrumb source: it keeps no listener.
package p7;

public final class c_2 implements b_2 {
    @Override
    public void a(a_2 listener) {
    }
}
