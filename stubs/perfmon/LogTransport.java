// Stand-in for the performance log transport: keeps every event it is handed, in order.
package perfmon;

import java.util.ArrayList;
import java.util.List;

import inject.Provider;
import transport.TransportSource;

public final class LogTransport {
    public final Provider<TransportSource> provider;
    public final String logSourceName;
    public final List<PendingEvent> events = new ArrayList<>();

    public LogTransport(Provider<TransportSource> provider, String logSourceName) {
        this.provider = provider;
        this.logSourceName = logSourceName;
    }

    public synchronized void log(PendingEvent event) {
        events.add(event);
    }
}
