// Stand-in for the crash reporter's analytics event logger.
package o7;

import android.os.Bundle;

public interface a_2 {
    void j(Bundle params);
}
