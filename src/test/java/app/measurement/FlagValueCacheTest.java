/*
 * Robolectric tests of FlagValueCache reads: with no MeasurementConfig a flag gives the caller's
 * default or its own, on the main thread it gives the cached value, and off the main thread it
 * loads from the config, refreshes the cache and falls back to its default if the loader throws.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlagValueCacheTest {

    @After
    public void tearDown() {
        // MeasurementConfig.instance is static, so each test's config is cleared here.
        MeasurementConfig.instance = null;
    }

    private static Object offMainThread(FlagValueCache flag) throws Exception {
        // Runs getValue on a new thread and blocks for its result, to reach the off-main-thread
        // path.
        FutureTask<Object> task = new FutureTask<>(() -> flag.getValue(null));
        new Thread(task).start();
        return task.get();
    }

    @Test
    public void defaultBeforeConfigCachedOnMainThreadRefreshedElsewhere() throws Exception {
        FlagValueCache flag = FlagDefinitions.INT_FLAG;
        assertEquals(5, flag.getValue(5));
        assertEquals(100, flag.getValue(null));

        MeasurementConfig.instance = new MeasurementConfig();
        MeasurementConfig.instance.values.put("int_flag", 7);
        MeasurementConfig.instance.values.put("long_flag", 8L);
        assertEquals(100, flag.getValue(null));
        assertEquals(7, offMainThread(flag));
        // Reading INT_FLAG also refreshed LONG_FLAG's cache.
        assertEquals(8L, FlagDefinitions.LONG_FLAG.cachedValue);

        MeasurementConfig.instance.values.put("int_flag", 9);
        // The main thread keeps the loaded 7, not the newer 9.
        assertEquals(7, flag.getValue(null));
    }

    @Test
    public void failingLoaderFallsBackToTheDefault() throws Exception {
        MeasurementConfig.instance = new MeasurementConfig();
        assertEquals(1, offMainThread(new FlagValueCache("a", 1, 0, () -> {
            throw new IllegalStateException();
        })));
        assertEquals(2, offMainThread(new FlagValueCache("b", 2, 0, () -> {
            throw new SecurityException();
        })));
    }
}
