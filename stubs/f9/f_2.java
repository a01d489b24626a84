// Stand-in for the remote-config container: its A/B experiments array.
package f9;

import org.json.JSONArray;

public final class f_2 {
    public JSONArray d;
}
