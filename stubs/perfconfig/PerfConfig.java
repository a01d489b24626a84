// Stand-in for the performance config resolver: remote values and a device cache, each a map; the
// device cache also holds its lazily loaded SharedPreferences.
package perfconfig;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import perfutil.Maybe;

public final class PerfConfig {
    private static PerfConfig instance;

    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final DeviceCache deviceCache = new DeviceCache();

    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }

    // The name cached on the device under the flag's key, if any.
    public Maybe<String> readCachedString(LogSourceFlag flag) {
        return new Maybe<>(deviceCache.values.get(flag.cacheKey));
    }

    public static final class RemoteConfig {
        public final Map<String, Long> values = new HashMap<>();

        public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
            Long value = values.get(key);
            return value != null ? value : defaultValue;
        }
    }

    public static final class DeviceCache {
        public final Map<String, String> values = new HashMap<>();
        public SharedPreferences sharedPref;

        public void setValue(String key, String value) {
            values.put(key, value);
        }
    }
}
