// Stand-in for the crash reporter's analytics event logger.
package crash;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
