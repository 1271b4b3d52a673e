/*
 * JUnit tests of the measurement task classes against a MeasurementService whose calls list
 * records each call as its name followed by its arguments. Most tasks are built and run on the
 * test thread; the flag fetch runs on a worker thread and hands back its result through a shared
 * AtomicReference. The static MeasurementConfig.instance is created lazily by configure and
 * cleared after each test.
 */
package app.measurement;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MeasurementTasksTest {
    private final MeasurementApp app = new MeasurementApp();
    private final MeasurementService service = new MeasurementService(app);
    private final AppInfo info = new AppInfo("app-1");
    /**
     * A second AppInfo with the same id, passed as the pending argument.
     */
    private final AppInfo pending = new AppInfo("app-1");
    private Throwable workerFailure;

    @Before
    public void setUp() {
        app.service = service;
        app.appInfo = info;
    }

    @After
    public void tearDown() {
        MeasurementConfig.instance = null;
    }

    /**
     * Expected record for one call: its name, then its arguments in order.
     */
    private static List<Object> call(Object... parts) {
        return Arrays.asList(parts);
    }

    private static void configure(String name, Object value) {
        if (MeasurementConfig.instance == null) {
            MeasurementConfig.instance = new MeasurementConfig();
        }
        MeasurementConfig.instance.values.put(name, value);
    }

    @Test
    public void initializerRunsAtMostOnceAndCounts() {
        service.initialize();
        assertThrows(IllegalStateException.class, service::initialize);
        AbstractInitializer skipping = new AbstractInitializer(app) {
            @Override
            public boolean doInitialize() {
                return true;
            }
        };
        skipping.initialize();
        // doInitialize returning true leaves this initializer unmarked, so checkInitialized throws
        // and initializedCount stays at the service's 1 while constructedCount counts both
        // objects.
        assertThrows(IllegalStateException.class, skipping::checkInitialized);
        assertEquals(2, app.constructedCount);
        assertEquals(1, app.initializedCount.get());
        assertSame(service, skipping.getService());
        assertEquals("Component not created", assertThrows(IllegalStateException.class, skipping::getEventProcessor).getMessage());
    }

    /**
     * ref's monitor is held while the worker starts, so its notify cannot come before wait begins;
     * the elapsed-time check fails if the 10 s wait ran out instead.
     */
    private Object fetch(int mode) throws InterruptedException {
        AtomicReference<Object> ref = new AtomicReference<>();
        Thread worker = new Thread(new FlagFetchTask(service, ref, mode));
        // A worker exception is kept here so the test can assert on it.
        worker.setUncaughtExceptionHandler((thread, e) -> workerFailure = e);
        long start = System.nanoTime();
        synchronized (ref) {
            worker.start();
            ref.wait(10_000);
        }
        assertTrue("waiter woken", System.nanoTime() - start < TimeUnit.SECONDS.toNanos(10));
        worker.join();
        return ref.get();
    }

    @Test
    public void flagFetchFillsTheReferenceAndWakesTheWaiter() throws InterruptedException {
        configure("int_flag", 7);
        app.flagStore.appValues.put("app-1", Map.of("long_flag", 9L));
        // Mode 0 yields false, mode 1 the config value 7, mode 2 the value 9 stored for app-1.
        assertEquals(false, fetch(0));
        assertEquals(7, fetch(1));
        assertEquals(9L, fetch(2));
        app.appInfo = null;
        // With no AppInfo the worker throws NullPointerException, yet the waiter is still woken
        // with ref left null.
        assertNull(fetch(0));
        assertTrue(workerFailure instanceof NullPointerException);
    }

    @Test
    public void appInfoUpdateKeepsItsOrder() {
        // Default flags: AppInfo is set, the session reset with 30, then persisted with 1000; the
        // task's boolean becomes persistAppInfo's last argument.
        new DeferredEventTask(service, info, 30L, 1000L, true, pending).run();
        assertEquals(List.of(call("setAppInfo", info), call("resetSession", false, 30L),
                call("persistAppInfo", info, 1000L, true, true)), service.calls);

        service.calls.clear();
        // skip_session_reset removes the reset; update_app_info appends updateAppInfo with the
        // pending AppInfo.
        configure("skip_session_reset", true);
        configure("update_app_info", true);
        new DeferredEventTask(service, info, 30L, 1000L, false, pending).run();
        assertEquals(List.of(call("setAppInfo", info), call("persistAppInfo", info, 1000L, true, false),
                call("updateAppInfo", info, pending)), service.calls);

        service.calls.clear();
        // ServiceTask follows the same order but passes false as persistAppInfo's third argument.
        new ServiceTask(service, info, 2000L, true, pending).run();
        assertEquals(List.of(call("setAppInfo", info), call("persistAppInfo", info, 2000L, false, true),
                call("updateAppInfo", info, pending)), service.calls);
    }

    @Test
    public void eventsAreCapturedNowAndHandedOnWhenRun() {
        LogEventTask task = new LogEventTask(service, "purchase", "app", 5L, null, true, false, true);
        // Constructing the task calls nothing; the event reaches the service only on run, with a
        // trailing null.
        assertTrue(service.calls.isEmpty());
        task.run();
        assertEquals(List.of(call("logEvent", "purchase", "app", 5L, null, true, false, true, null)), service.calls);

        EventProcessor processor = new EventProcessor(app);
        EventParcel from = new EventParcel();
        EventParcel to = new EventParcel();
        // This ServiceTask form stores the two parcels and the timestamp on the processor.
        new ServiceTask(processor, from, to, 6L, false).run();
        assertSame(from, processor.previous);
        assertSame(to, processor.current);
        assertEquals(6L, processor.timestamp);
    }

    @Test
    public void sessionTimeoutSetsTheDurationOrResetsTheSession() {
        // Mode 0 sets the timer and logs the duration without calling the service; mode 1 resets
        // the session and queues one executor request.
        new SessionTimeoutTask(service, 1800L, 0).run();
        assertEquals(1800L, app.sessionTimer.duration);
        assertEquals("Session timeout duration set", app.logger.onInit.message);
        assertEquals(1800L, app.logger.onInit.arg);
        assertTrue(service.calls.isEmpty());

        new SessionTimeoutTask(service, 42L, 1).run();
        assertEquals(List.of(call("resetSession", true, 42L)), service.calls);
        assertEquals(1, app.executor.requests.size());
    }
}
