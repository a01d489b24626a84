// Stand-in for an SDK's listener extras; only held beside a RemoteListener.
package sdk;

public final class ListenerExtras {
}
