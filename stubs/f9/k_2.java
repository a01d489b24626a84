// Stand-in for the remote-config file storage: a context and the name of its file.
package f9;

import android.content.Context;

public final class k_2 {
    public Context a;
    public String b;
}
