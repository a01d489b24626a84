// Stand-in for the remote-config container: its A/B experiments array.
package remoteconfig;

import org.json.JSONArray;

public final class ConfigContainer {
    public JSONArray abtExperiments;
}
