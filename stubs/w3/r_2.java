// Stand-in for the event transport's uploader: its event store (active contexts) and work scheduler.
package w3;

public final class r_2 {
    public Store b;
    public Scheduler c;

    public interface Store {
        Iterable<q3.q> g();
    }

    public interface Scheduler {
        void b(q3.q context, int attempt);
    }
}
