// Stand-in for GMS measurement's Config: reads a flag, with a value set for one app taking precedence.
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {
    /** Values set per app id, then per flag name. */
    public final Map<String, Map<String, Object>> appValues = new ConcurrentHashMap<>();

    public boolean isEnabled(String appId, FlagValueCache flag) {
        return getBoolean(appId, flag);
    }

    public boolean getBoolean(String appId, FlagValueCache flag) {
        return (Boolean) value(appId, flag);
    }

    public int getInt(String appId, FlagValueCache flag) {
        return (Integer) value(appId, flag);
    }

    public long getLong(String appId, FlagValueCache flag) {
        return (Long) value(appId, flag);
    }

    private Object value(String appId, FlagValueCache flag) {
        Map<String, Object> forApp = appId == null ? null : appValues.get(appId);
        return flag.getValue(forApp == null ? null : forApp.get(flag.name));
    }
}
