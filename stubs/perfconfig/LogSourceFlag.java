// Stand-in for the performance config flag naming the log source: the known sources by number.
package perfconfig;

import java.util.Map;

public final class LogSourceFlag {
    public static LogSourceFlag instance;
    public static final Map<Long, String> logSources = Map.of(1L, "PERF_LOG", 2L, "PERF_LOG_DEBUG");

    public final String cacheKey = "com.google.firebase.perf.LogSourceName";
}
