// Stand-in for Firebase Perf's NetworkRequestMetric proto under its second name.
package proto;

import perfmetrics.NetworkRequestMetric;

public class NetworkMetricProto extends NetworkRequestMetric {
    public static void setResponseInitiatedTime(NetworkMetricProto metric, long time) {
        metric.responseInitiatedTime = time;
    }
}
