// Stand-in for the event transport's work initializer: its event store (active contexts) and work
// scheduler.
package upload;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Unlike the library's initializer, schedules no work.
 */
public final class WorkInitializer {
    public ContextStore store;
    public WorkScheduler scheduler;

    public interface ContextStore {
        Iterable<TransportContext> loadActiveContexts();
    }

    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
