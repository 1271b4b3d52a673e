/*
 * Packs one deferred job into a Runnable: kind picks the job, and receiver plus two arguments
 * carry its inputs, each cast to the type that job expects. The jobs handle an intent and complete
 * a task source, start emoji font loading on a given executor, pass a context and session to the
 * session manager, wrap one metric into a performance report, log a personalization choice to
 * analytics, or chain a task produced by a Callable into a completion source. Nothing is checked
 * at construction, so a wrong set of arguments for a kind only shows up as a ClassCastException
 * when run executes.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.ads.yu;
import com.google.firebase.perf.session.SessionManager;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * kind comes last in the argument list but is what run switches on; any kind outside 0 to 6
     * runs the Callable job.
     */
    public TaskRunnable(Object receiver, Object firstArg, Object secondArg, int kind){
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // kind selects which of the carried tasks this runnable performs
    @Override
    public final void run() {
        Object target = this.receiver;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (this.kind) {
            // The finally block completes the source with null even when handle throws, so waiters
            // are released; the exception still leaves run.
            case 0:
                Intent intent = (Intent) first;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) second;
                IntentRunner monitoredWakeIntentService = (IntentRunner) target;
                // Throws NullPointerException before any work when the receiver is null.
                monitoredWakeIntentService.getClass();
                try {
                    monitoredWakeIntentService.handle(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 1:
                startup.EmojiLoader emojiCompatInitializer = (startup.EmojiLoader) target;
                emojiload.InitCallback initCallback = (emojiload.InitCallback) first;

                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) second;
                emojiCompatInitializer.getClass();
                try {
                    emoji.FontInfo fontInfo = emojiconfig.FontProvider.queryFont(emojiCompatInitializer.context);
                    // A missing font is raised as an exception so that it takes the same failure
                    // path as any other error below.
                    if (fontInfo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    emoji.FontProviderImpl fontProvider = (emoji.FontProviderImpl) ((emoji.FontCallbackHolder) fontInfo.loader);
                    // The executor is set under the provider's lock before load is called.
                    synchronized (fontProvider.lock) {
                        fontProvider.executor = threadPoolExecutor;
                    }
                    ((emoji.FontCallbackHolder) fontInfo.loader).load(new emoji.ProcessorCallback(initCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // On any failure the callback is told and the executor is shut down; on
                    // success the executor stays running.
                    initCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                Context context = (Context) first;
                sessions.PerfSession perfSession = (sessions.PerfSession) second;
                SessionManager.b((SessionManager) target, context, perfSession);
                return;
            // Cases 3 to 5 differ only in the metric they put into a fresh PerfMetric builder
            // before handing it, with the request options, to the reporter.
            case 3:
                transport.TraceReporter traceReporter = (transport.TraceReporter) target;
                traceReporter.getClass();
                perfmetrics.PerfMetricBuilder builder = perfmetrics.PerfMetric.newBuilder();
                builder.clear();
                perfmetrics.PerfMetric.setApplicationInfo((perfmetrics.PerfMetric) builder.instance, (perfmetrics.ApplicationInfo) first);
                traceReporter.report(builder, (perfmetrics.RequestOptions) second);
                return;
            case 4:
                transport.TraceReporter traceReporter2 = (transport.TraceReporter) target;
                traceReporter2.getClass();
                perfmetrics.PerfMetricBuilder builder2 = perfmetrics.PerfMetric.newBuilder();
                builder2.clear();
                perfmetrics.PerfMetric.setTraceMetric((perfmetrics.PerfMetric) builder2.instance, (perfmetrics.TraceMetric) first);
                traceReporter2.report(builder2, (perfmetrics.RequestOptions) second);
                return;
            case 5:
                transport.TraceReporter traceReporter3 = (transport.TraceReporter) target;
                traceReporter3.getClass();
                perfmetrics.PerfMetricBuilder builder3 = perfmetrics.PerfMetric.newBuilder();
                builder3.clear();
                perfmetrics.PerfMetric.setNetworkRequestMetric((perfmetrics.PerfMetric) builder3.instance, (perfmetrics.NetworkRequestMetric) first);
                traceReporter3.report(builder3, (perfmetrics.RequestOptions) second);
                return;
            case 6:
                personalization.ArmProvider firebaseFlagFetchService = (personalization.ArmProvider) target;
                String str = (String) first;
                remoteconfig.ArmConfig firebaseFlagConfig = (remoteconfig.ArmConfig) second;
                yu port = firebaseFlagFetchService.state;
                analytics.AnalyticsConnector connector = (analytics.AnalyticsConnector) ((inject.Provider) port.u).get();
                // Nothing is logged unless an analytics connector is available and both the
                // metadata and config objects hold at least one entry.
                if ((connector != null) && (firebaseFlagConfig.personalizationMetadata.length() >= 1) && (
                        firebaseFlagConfig.configs.length() >= 1)) {
                    JSONObject optJSONObject = firebaseFlagConfig.personalizationMetadata.optJSONObject(str);
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("choiceId");
                        // An entry without a choiceId is ignored.
                        if (!optString.isEmpty()) {
                            Map map = (Map) port.v;
                            // Each arm choice is logged only once per key
                            synchronized (map) {
                                // Checking and storing under the map's lock means two concurrent
                                // runs with the same key and choice log only once; a new choice
                                // for the same key replaces the old one and is logged again, for
                                // example c1, then c1 (skipped), then c2 (logged).
                                if (!optString.equals(((Map) port.v).get(str))) {
                                    ((Map) port.v).put(str, optString);
                                } else {
                                    return;
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", str);
                            bundle.putString("arm_value", firebaseFlagConfig.configs.optString(str));
                            bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                            // armIndex defaults to -1 when absent.
                            bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                            bundle.putString("group", optJSONObject.optString("group"));
                            analytics.AnalyticsLogger logger = (analytics.AnalyticsLogger) connector;
                            logger.logEvent("fp", "personalization_assignment", bundle);
                            // A second event records only the choice id.
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("_fpid", optString);
                            logger.logEvent("fp", "_fpc", bundle2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Calls the Callable to get a Task and forwards its outcome to the completion source
            // on the given executor.
            default:
                Callable value = (Callable) target;
                Executor executor = (Executor) first;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) second;
                try {
                    com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) value.call();
                    task.addOnCompleteListener(executor, new listeners.CompletionForwarder(taskCompletionSource2, 2));
                } catch (Exception ex) {
                    taskCompletionSource2.setException(ex);
                }
        }
    }
}
