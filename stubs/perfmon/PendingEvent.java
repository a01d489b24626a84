// Stand-in for a performance event queued before the transport is ready.
package perfmon;

public final class PendingEvent {
}
