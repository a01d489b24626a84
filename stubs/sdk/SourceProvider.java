// Stand-in for an SDK's source factory.
package sdk;

public interface SourceProvider {
    Source provide();
}
