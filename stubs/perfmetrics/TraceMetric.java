// Stand-in for Firebase Perf's TraceMetric proto: name, start, duration, counters, subtraces, attributes, sessions.
package perfmetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TraceMetric {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceMetric> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public List<CounterProto> perfSessions = new ArrayList<>();

    public static TraceMetricBuilder newBuilder() {
        return new TraceMetricBuilder(new TraceMetric());
    }

    public static Map<String, String> getMutableAttributes(TraceMetric metric) {
        return metric.attributes;
    }

    public static void setCounterProtos(TraceMetric metric, List protos) {
        metric.perfSessions = new ArrayList<CounterProto>(protos);
    }
}
