// Stand-in for a library callback holder; its nested interface declares nothing the handlers use.
package j3;

public final class b_2 {
    public interface a_2 {
    }
}
