// Stand-in for GMS measurement's global config, set once the app exists: flag values by name.
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MeasurementConfig {
    public static volatile MeasurementConfig instance;
    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
