// Stand-in for the remote-config client: its A/B-testing helper, its activated-config cache and
// the parser of the experiments array.
package remoteconfig;

import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    public AbTesting abTesting;
    public ConfigCacheClient activatedConfigsCache;

    // Each object of the array as a map of its keys to their string values.
    public static List<Map<String, String>> toExperimentInfoMaps(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    public interface AbTesting {
        void replaceAllExperiments(List<Map<String, String>> experiments) throws AbtException;
    }
}
