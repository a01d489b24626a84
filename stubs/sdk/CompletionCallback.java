// Stand-in for an SDK's completion callback.
package sdk;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
