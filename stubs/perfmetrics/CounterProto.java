// Stand-in for Firebase Perf's PerfSession proto: one session id.
package perfmetrics;

public class CounterProto {
    public final String sessionId;

    public CounterProto(String sessionId) {
        this.sessionId = sessionId;
    }
}
