// Stand-in for a component-runtime factory callback.
package l7;

public interface d_2 {
    Object c(b_2 event);
}
