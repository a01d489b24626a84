// Stand-in for an SDK's adapter over an event hub, tagged with an int kind.
package sdk;

public final class HubAdapter {
    public final EventHub hub;
    public final int kind;

    public HubAdapter(EventHub hub, int kind) {
        this.hub = hub;
        this.kind = kind;
    }
}
