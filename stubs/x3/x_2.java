// Stand-in for the event transport's SQLite helpers: a cursor function and a (String, String) pair.
package x3;

public final class x_2 {
    public interface a_2 {
        Object a(Object cursor);
    }

    public record b_2(String a, String b) {
    }
}
