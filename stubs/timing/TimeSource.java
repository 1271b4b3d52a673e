// Stand-in for Firebase Perf's Timer: wall-clock start and elapsed time, in microseconds.
package timing;

import java.util.concurrent.TimeUnit;

public class TimeSource {
    /** Wall-clock time of the last reset. */
    public long timestamp;
    private long startNanos;

    public TimeSource() {
        reset();
    }

    public void reset() {
        timestamp = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    /** Time since the last reset. */
    public long elapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
