// Stand-in for GMS measurement's app singleton: holds the components and counts their setup.
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementApp {
    public int constructedCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public MeasurementService service;
    public EventProcessor eventProcessor;
    public AppDatabase database;
    public Releasable releasable;
    public AppInfo appInfo;
    public final SessionTimer sessionTimer = new SessionTimer();
    public final FlagStore flagStore = new FlagStore();
    public final AppLogger logger = new AppLogger();
    public final AppExecutor executor = new AppExecutor();

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AppExecutor getExecutor() {
        return executor;
    }

    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkComponent(Object component) {
        checkNotNull(component);
    }
}
