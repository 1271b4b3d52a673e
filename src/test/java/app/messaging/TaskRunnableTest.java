/*
 * Exercises TaskRunnable, a Runnable built from three job objects plus a trailing number, with a
 * different number for each kind of job. The jobs tested are handing an Intent to an IntentRunner,
 * loading the emoji font, updating a SessionManager, reporting perf metrics with an app state,
 * logging a personalization arm, and forwarding a Callable's task to a completion source. Each
 * test builds the inputs by hand and calls run() directly on the test thread. It then inspects the
 * side effects the job left behind.
 */
package app.messaging;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import analytics.AnalyticsConnector;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.session.SessionManager;
import emojiload.InitCallback;
import inject.Provider;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import perfmetrics.ApplicationInfo;
import perfmetrics.NetworkRequestMetric;
import perfmetrics.RequestOptions;
import perfmetrics.TraceMetric;
import personalization.ArmProvider;
import remoteconfig.ArmConfig;
import sessions.PerfSession;
import startup.EmojiLoader;
import transport.TraceReporter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableTest {

    @Test
    public void intentIsHandledAndCompletionAlwaysSet() {
        List<Intent> handled = new ArrayList<>();
        Intent intent = new Intent("ping");
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new TaskRunnable(new IntentRunner() {
            @Override
            public void handle(Intent i) {
                handled.add(i);
            }
        }, intent, done, 0).run();
        // The runner sees the very same Intent once, and the completion source is completed
        // successfully after handling.
        assertEquals(List.of(intent), handled);
        assertTrue(done.getTask().isSuccessful());

        TaskCompletionSource<Void> afterFailure = new TaskCompletionSource<>();
        IntentRunner failing = new IntentRunner() {
            @Override
            public void handle(Intent i) {
                throw new IllegalStateException("boom");
            }
        };
        // run() lets the runner's exception escape, yet the completion source is still completed,
        // so anything waiting on its task is released even when handling fails.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(failing, intent, afterFailure, 0).run());
        assertTrue(afterFailure.getTask().isComplete());
    }

    @Test
    public void emojiFontLoadWithoutAFontFailsAndShutsDown() {
        EmojiLoader loader = new EmojiLoader();
        // Under Robolectric no EmojiCompat font provider is available, so loading must fail and
        // report one failure through the callback.
        loader.context = RuntimeEnvironment.getApplication();
        List<Throwable> failures = new ArrayList<>();
        InitCallback callback = new InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                failures.add(throwable);
            }
        };
        // A pool with no core threads and at most one thread is enough here; the test only needs
        // an executor whose shutdown state it can check afterwards.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new TaskRunnable(loader, callback, executor, 1).run();
        assertEquals("EmojiCompat font provider not available on this device.", failures.get(0).getMessage());
        assertTrue(executor.isShutdown());
    }

    @Test
    public void perfSessionIsUpdatedAndMetricsReported() {
        SessionManager manager = new SessionManager();
        Context context = RuntimeEnvironment.getApplication();
        PerfSession session = new PerfSession();
        new TaskRunnable(manager, context, session, 2).run();
        // Number 2 stores both the context and the session on the manager as the same objects, not
        // copies.
        assertSame(context, manager.context);
        assertSame(session, manager.perfSession);

        TraceReporter reporter = new TraceReporter();
        ApplicationInfo info = new ApplicationInfo();
        TraceMetric trace = new TraceMetric();
        NetworkRequestMetric request = new NetworkRequestMetric();
        // Each run appends one sent entry and one app state to the reporter in call order, so
        // indexes 0, 1 and 2 match info in foreground, trace in background, then the network
        // request in foreground.
        new TaskRunnable(reporter, info, RequestOptions.FOREGROUND, 3).run();
        new TaskRunnable(reporter, trace, RequestOptions.BACKGROUND, 4).run();
        new TaskRunnable(reporter, request, RequestOptions.FOREGROUND, 5).run();
        assertSame(info, reporter.sent.get(0).applicationInfo);
        assertSame(trace, reporter.sent.get(1).traceMetric);
        assertSame(request, reporter.sent.get(2).networkRequestMetric);
        assertEquals(List.of(RequestOptions.FOREGROUND, RequestOptions.BACKGROUND, RequestOptions.FOREGROUND),
                reporter.states);
    }

    @Test
    public void personalizationArmIsLoggedOncePerKey() throws JSONException {
        List<String> names = new ArrayList<>();
        List<Bundle> bundles = new ArrayList<>();
        // Each logged event is recorded as origin:name, with its parameter bundle kept at the same
        // index.
        AnalyticsConnector connector = (origin, name, params) -> {
            names.add(origin + ":" + name);
            bundles.add(params);
        };
        ArmProvider provider = new ArmProvider();
        provider.state = new yu();
        provider.state.u = (Provider) () -> connector;
        provider.state.v = new HashMap<>();
        ArmConfig config = new ArmConfig();
        config.configs = new JSONObject().put("k", "blue").put("e", "red");
        config.personalizationMetadata = new JSONObject()
                .put("k", new JSONObject().put("choiceId", "c1").put("personalizationId", "p1"))
                .put("e", new JSONObject().put("choiceId", ""));
        // The same Runnable is run twice with an unchanged choice for key k, and only one pair of
        // events may result.
        Runnable armK = new TaskRunnable(provider, "k", config, 6);
        armK.run();
        armK.run();
        // Key e has an empty choiceId and key missing has no config or metadata at all; neither
        // may add any event.
        new TaskRunnable(provider, "e", config, 6).run();
        new TaskRunnable(provider, "missing", config, 6).run();
        // Key k gives two events: the assignment bundle with arm value blue, personalization id p1
        // and arm index -1, then _fpc carrying choice id c1 as _fpid.
        assertEquals(List.of("fp:personalization_assignment", "fp:_fpc"), names);
        Bundle arm = bundles.get(0);
        assertEquals("blue", arm.getString("arm_value"));
        assertEquals("p1", arm.getString("personalization_id"));
        assertEquals(-1, arm.getInt("arm_index"));
        assertEquals("c1", bundles.get(1).getString("_fpid"));

        // Changing k's choiceId to c2 makes the next run log again, adding two more events for
        // four in total, so a repeat is suppressed only while the choice stays the same.
        config.personalizationMetadata.getJSONObject("k").put("choiceId", "c2");
        armK.run();
        assertEquals(4, names.size());
    }

    @Test
    public void callableTaskIsForwardedToTheCompletionSource() {
        // A direct executor runs continuations inline, so each completion source is already set
        // when run() returns.
        Executor direct = Runnable::run;
        TaskCompletionSource<Object> succeeded = new TaskCompletionSource<>();
        new TaskRunnable((Callable<Task<String>>) () -> Tasks.forResult("done"), direct, succeeded, 7).run();
        assertEquals("done", succeeded.getTask().getResult());

        IOException failure = new IOException("offline");
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        new TaskRunnable((Callable<Task<String>>) () -> Tasks.forException(failure), direct, failed, 7).run();
        // A failed task's exception reaches the completion source as the same object.
        assertSame(failure, failed.getTask().getException());

        TaskCompletionSource<Object> thrown = new TaskCompletionSource<>();
        // An exception thrown by the Callable itself also ends up on the completion source instead
        // of escaping run().
        new TaskRunnable((Callable<Object>) () -> {
            throw failure;
        }, direct, thrown, 7).run();
        assertSame(failure, thrown.getTask().getException());
    }
}
