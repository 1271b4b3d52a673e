// Stand-in for Firebase Perf's TraceMetric.Builder: each setter writes into the held message.
package perfmetrics;

import com.google.protobuf.n_2;

public class TraceMetricBuilder extends n_2 {
    public TraceMetricBuilder(TraceMetric metric) {
        super(metric);
    }

    private TraceMetric metric() {
        l();
        return (TraceMetric) u;
    }

    public void setName(String name) {
        metric().name = name;
    }

    public void setClientStartTimeUs(long time) {
        metric().clientStartTimeUs = time;
    }

    public void setDurationUs(long duration) {
        metric().durationUs = duration;
    }

    public void putCounter(String name, long count) {
        metric().counters.put(name, count);
    }

    public void addSubtrace(TraceMetric subtrace) {
        metric().subtraces.add(subtrace);
    }
}
