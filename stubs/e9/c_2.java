// Stand-in for the remote-config client: its A/B-testing helper, its activated-config cache and
// the parser of the experiments array.
package e9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public Experiments a;
    public f9.e_2 c;

    // Each object of the array as a map of its keys to their string values.
    public static List<Map<String, String>> b(JSONArray array) throws JSONException {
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

    public interface Experiments {
        void c(List<Map<String, String>> experiments) throws e7.a_2;
    }
}
