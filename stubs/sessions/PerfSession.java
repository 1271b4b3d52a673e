// Stand-in for Firebase Perf's PerfSession (no member is used yet).
package sessions;

public class PerfSession {
}
