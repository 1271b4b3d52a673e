// Stand-in for Firebase Perf's TransportManager: keeps each built metric with the app state it was sent in.
package transport;

import java.util.ArrayList;
import java.util.List;

import perfmetrics.PerfMetric;
import perfmetrics.PerfMetricBuilder;
import perfmetrics.RequestOptions;

public class TraceReporter {
    public final List<PerfMetric> sent = new ArrayList<>();
    public final List<RequestOptions> states = new ArrayList<>();

    /**
     * Stores the metric at once, while Firebase queues it, rate-limits it and sends it.
     */
    public synchronized void report(PerfMetricBuilder builder, RequestOptions state) {
        sent.add((PerfMetric) builder.build());
        states.add(state);
    }
}
