// Stand-in for the performance-monitoring transport controller: the state its initializer
// (ResultUpdater's default mode) reads and fills, and the events queued until it is ready.
package perfmon;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import appstate.AppStateTracker;
import core.CoreApp;
import perfconfig.PerfConfig;
import proto.AppInfo;

public final class TransportController {
    public static final TransportController instance = new TransportController();

    public CoreApp coreApp;
    public Context context;
    public String packageName;
    public PerfConfig config;
    public Throttle rateLimiter;
    public AppStateTracker appState;
    public Provider<TransportFactory> transportProvider;
    public LogTransport transport;
    public AppInfo.Builder appInfo;
    public Executor executor;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final Queue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();
}
