// Stand-in for the crash reporter's deferred analytics proxy: the logger, the breadcrumb source
// (disabled until a real one arrives) and the listeners kept meanwhile.
package m7;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public o7.a_2 a;
    public volatile p7.b_2 b = new p7.c_2();
    public final List<p7.a_2> c = new ArrayList<>();
}
