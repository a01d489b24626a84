// Stand-in for the performance log transport: keeps every event it is handed, in order.
package perfmon;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class LogTransport {
    public final Provider<TransportFactory> provider;
    public final String logSourceName;
    public final List<PendingEvent> events = new ArrayList<>();

    public LogTransport(Provider<TransportFactory> provider, String logSourceName) {
        this.provider = provider;
        this.logSourceName = logSourceName;
    }

    public synchronized void log(PendingEvent event) {
        events.add(event);
    }
}
