// Stand-in for the storage library's query interface: SQL text plus the arguments it binds.
package app.remote;

public interface BindableQuery {
    String getSql();

    void bindTo(BindTarget target);
}
