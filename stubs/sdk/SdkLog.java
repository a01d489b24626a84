// Stand-in for an SDK's logger: errors go to the Android log.
package sdk;

import android.util.Log;

public final class SdkLog {
    public static void error(String message, Throwable t) {
        Log.e("Sdk", message, t);
    }
}
