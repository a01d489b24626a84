// Stand-in for the remote-config fetch handler; FetchResponse is its fetch response.
package remoteconfig;

public final class FetchHandler {
    public static final class FetchResponse {
    }
}
