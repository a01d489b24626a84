// Stand-in for a library source object: its controller and the flag it passes on.
package a9;

public final class g {
    public c_2 A;
    public boolean F;
}
