// Stand-in for Firebase Perf's PerfMetric.Builder.
package perfmetrics;

import com.google.protobuf.n_2;

public class PerfMetricBuilder extends n_2 {
    public PerfMetricBuilder(PerfMetric metric) {
        super(metric);
    }
}
