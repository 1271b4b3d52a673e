// Stand-in for GMS measurement's frontend: records each call it gets, in order.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MeasurementService extends AbstractInitializer {
    public final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<>());

    public MeasurementService(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public void setAppInfo(AppInfo info) {
        calls.add(Arrays.asList("setAppInfo", info));
    }

    public void resetSession(boolean flag, long time) {
        calls.add(Arrays.asList("resetSession", flag, time));
    }

    public static void persistAppInfo(MeasurementService service, AppInfo info, long timestamp, boolean deferred, boolean isFirst) {
        service.calls.add(Arrays.asList("persistAppInfo", info, timestamp, deferred, isFirst));
    }

    public static void updateAppInfo(MeasurementService service, AppInfo current, AppInfo pending) {
        service.calls.add(Arrays.asList("updateAppInfo", current, pending));
    }

    public void logEventInternal(String eventName, String origin, long timestamp, Bundle params, boolean persistent,
            boolean systemEvent, boolean authenticated, String appInstanceId) {
        calls.add(Arrays.asList("logEvent", eventName, origin, timestamp, params, persistent, systemEvent, authenticated,
                appInstanceId));
    }
}
