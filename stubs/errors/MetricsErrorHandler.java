// Stand-in for Firebase Perf's NetworkRequestMetricBuilderUtil.logError: completes and builds a failed request's metric.
package errors;

import metrics.RequestMetrics;
import timing.TimeSource;

public final class MetricsErrorHandler {
    private MetricsErrorHandler() {
    }

    public static void recordError(TimeSource timer, RequestMetrics metrics, RequestMetrics builder) {
        metrics.setResponseCompletedTime(timer.elapsed());
        builder.setClientError();
        builder.build();
    }
}
