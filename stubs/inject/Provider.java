// Stand-in for the dependency-injection provider type.
package inject;

public interface Provider<T> {
}
