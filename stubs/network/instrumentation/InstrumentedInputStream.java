// Stand-in for Firebase Perf's InstrHttpInputStream: counts the bytes read and completes the metric once, at the end.
package network.instrumentation;

import java.io.IOException;
import java.io.InputStream;

import errors.MetricsErrorHandler;
import metrics.RequestMetrics;
import timing.TimeSource;

public final class InstrumentedInputStream extends InputStream {
    private final InputStream in;
    private final RequestMetrics metrics;
    private final TimeSource timer;
    private long bytes;
    private boolean done;

    public InstrumentedInputStream(InputStream in, RequestMetrics metrics, TimeSource timer) {
        this.in = in;
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        try {
            int b = in.read();
            count(b < 0 ? -1 : 1);
            return b;
        } catch (IOException e) {
            fail();
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = in.read(buffer, offset, length);
            count(n);
            return n;
        } catch (IOException e) {
            fail();
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException e) {
            fail();
            throw e;
        }
        count(-1);
    }

    private void count(int n) {
        if (n >= 0) {
            bytes += n;
        } else if (!done) {
            done = true;
            metrics.setContentLength(bytes);
            metrics.setResponseCompletedTime(timer.elapsed());
            metrics.build();
        }
    }

    private void fail() {
        if (!done) {
            done = true;
            MetricsErrorHandler.recordError(timer, metrics, metrics);
        }
    }
}
