// Stand-in for a library controller with two parts that each take the same flag.
package a9;

public final class c_2 {
    public Part c;
    public Part d;

    public interface Part {
        void a(boolean flag);
    }
}
