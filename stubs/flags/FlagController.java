// Stand-in for a library controller with two parts that each take the same flag.
package flags;

public final class FlagController {
    public Part first;
    public Part second;

    public interface Part {
        void setFlag(boolean flag);
    }
}
