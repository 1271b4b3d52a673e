// Stand-in for GMS measurement's flag registry: each flag loads its value from MeasurementConfig.
package app.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagDefinitions {
    public static final List<FlagValueCache> ALL_FLAGS = new CopyOnWriteArrayList<>();
    public static final FlagValueCache SKIP_SESSION_RESET = flag("skip_session_reset", false);
    public static final FlagValueCache UPDATE_APP_INFO = flag("update_app_info", false);
    public static final FlagValueCache BOOLEAN_FLAG = flag("boolean_flag", false);
    public static final FlagValueCache INT_FLAG = flag("int_flag", 100);
    public static final FlagValueCache LONG_FLAG = flag("long_flag", 60000L);

    private FlagDefinitions() {
    }

    private static FlagValueCache flag(String name, Object defaultValue) {
        FlagValueCache flag = new FlagValueCache(name, defaultValue, defaultValue, () -> {
            MeasurementConfig config = MeasurementConfig.instance;
            if (config == null) {
                throw new IllegalStateException("No config yet");
            }
            return config.values.getOrDefault(name, defaultValue);
        });
        ALL_FLAGS.add(flag);
        return flag;
    }
}
