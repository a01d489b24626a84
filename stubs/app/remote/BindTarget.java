// Stand-in for the storage library's bind-target type (a compiled statement that takes arguments).
package app.remote;

public interface BindTarget {
}
