// Stand-in for an SDK's data source type.
package sdk;

public interface Source {
}
