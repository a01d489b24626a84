// Stand-in for the performance device-cache holder: its lazily loaded SharedPreferences.
package s8;

import android.content.SharedPreferences;

public final class t_2 {
    public SharedPreferences a;
}
