// Stand-in for Firebase Remote Config's ConfigContainer: the fetched configs and their personalization metadata.
package remoteconfig;

import org.json.JSONObject;

public class ArmConfig {
    public JSONObject personalizationMetadata;
    public JSONObject configs;
}
