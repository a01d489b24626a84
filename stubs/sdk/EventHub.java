// Stand-in for an SDK's event hub; it is only created and handed to a HubAdapter.
package sdk;

public final class EventHub {
}
