// Stand-in for the event transport's synchronization guard: the critical-section callback.
package sync;

public interface Guard {
    interface Section {
        Object execute();
    }
}
