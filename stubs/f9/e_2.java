// Stand-in for the remote-config cache client: the cached task and its file storage.
package f9;

public final class e_2 {
    public k_2 b;
    public t5.y_2 c;
}
