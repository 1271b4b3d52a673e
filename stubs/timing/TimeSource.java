// Stand-in for Firebase Perf's Timer: wall-clock start and elapsed time, in microseconds.
package timing;

import java.util.concurrent.TimeUnit;

public class TimeSource {
    /** Wall-clock time of the last reset. */
    public long timestamp;
    /** The same wall-clock time under the name a Trace reads. */
    public long t;
    private long startNanos;

    public TimeSource() {
        reset();
    }

    public void reset() {
        timestamp = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        t = timestamp;
        startNanos = System.nanoTime();
    }

    /** Time since the last reset. */
    public long elapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }

    /** Time from this timer's reset to end's. */
    public long b(TimeSource end) {
        return TimeUnit.NANOSECONDS.toMicros(end.startNanos - startNanos);
    }
}
