// Stand-in for a library source object: its controller and the flag it passes on.
package flags;

public final class FlagSource {
    public FlagController controller;
    public boolean flag;
}
