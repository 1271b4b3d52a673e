// Stand-in for Firebase Perf's TraceMetric proto (no member is used yet).
package perfmetrics;

public class TraceMetric {
}
