// Stand-in for the crash reporter's breadcrumb listener.
package p7;

public interface a_2 {
}
