// Stand-in for Firebase Perf's PerfMetric proto: one application info, trace or network metric to send.
package perfmetrics;

public class PerfMetric {
    public ApplicationInfo applicationInfo;
    public TraceMetric traceMetric;
    public NetworkRequestMetric networkRequestMetric;

    public static PerfMetricBuilder newBuilder() {
        return new PerfMetricBuilder(new PerfMetric());
    }

    public static void setApplicationInfo(PerfMetric metric, ApplicationInfo info) {
        metric.applicationInfo = info;
    }

    public static void setTraceMetric(PerfMetric metric, TraceMetric trace) {
        metric.traceMetric = trace;
    }

    public static void setNetworkRequestMetric(PerfMetric metric, NetworkRequestMetric request) {
        metric.networkRequestMetric = request;
    }
}
