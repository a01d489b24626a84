// Stand-in for the event transport's synchronization guard: the critical-section callback.
package y3;

public final class b_2 {
    public interface a_2 {
        Object b();
    }
}
