/*
 * Wraps an HttpURLConnection, passes each call through and writes the request's details into a
 * RequestMetrics: URL, start time, HTTP method, response code, content type and length, and
 * timings. Connect, or the first response accessor through recordRequestMethod, resets the
 * TimeSource and stores its timestamp as the request start. Later times come from timer.elapsed().
 * Request and response body streams are returned wrapped in InstrumentedOutputStream or
 * InstrumentedInputStream with the same metrics and timer. When content is not a stream, the
 * metric is finished here with build(). An IOException from the wrapped connection is passed to
 * MetricsErrorHandler.recordError and then rethrown unchanged.
 */
package network.instrumentation;

import com.google.protobuf.n_2;

import errors.MetricsErrorHandler;

import logging.AppLogger;

import metrics.RequestMetrics;

import proto.NetworkMetricProto;

import timing.TimeSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedHttpURLConnection {

    public static final AppLogger logger = AppLogger.getInstance();
    public final HttpURLConnection connection;
    public final RequestMetrics metrics;
    public final TimeSource timer;
    /**
     * -1 means the request start has not been recorded. connect and recordRequestMethod both check
     * it, so only the first of them resets the timer.
     */
    public long connectStartTime = -1;
    /**
     * -1 until getResponseCode or getResponseMessage first runs. After that, the
     * response-initiated time is never written again.
     */
    public long requestStartTime = -1;

    public InstrumentedHttpURLConnection(final HttpURLConnection connection, final TimeSource timer, final RequestMetrics metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is recorded at construction, before any network call, so even a failed connect
        // leaves a metric with its URL.
        metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        if (this.connectStartTime == -1) {
            this.timer.reset();
            final long currentTimeMicros = this.timer.timestamp;
            this.connectStartTime = currentTimeMicros;
            // A second connect() finds connectStartTime set and keeps the first start time.
            this.metrics.setRequestStartTime(currentTimeMicros);
        }
        try {
            this.connection.connect();
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        return this.connection.equals(obj);
    }

    public final Object getContent() throws IOException {
        final TimeSource timeSource = this.timer;
        recordRequestMethod();
        final HttpURLConnection httpURLConnection = this.connection;
        // The response code is read before the content. An IOException from this call propagates
        // without passing through recordError.
        this.metrics.setResponseCode(httpURLConnection.getResponseCode());
        Object content;
        long elapsedTime;
        try {
            content = httpURLConnection.getContent();
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(timeSource, this.metrics, this.metrics);
            throw e;
        }
        // For stream content, no length or completion time is set here. The metrics and timer go
        // to the wrapper, and build() is not called here.
        if (content instanceof InputStream) {
            this.metrics.setContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, this.metrics, this.timer);
        }
        this.metrics.setContentType(httpURLConnection.getContentType());
        this.metrics.setContentLength(httpURLConnection.getContentLength());
        // Non-stream content is already fully read, so the completion time is taken now and the
        // metric is built at once.
        elapsedTime = timeSource.elapsed();
        this.metrics.setResponseCompletedTime(elapsedTime);
        this.metrics.build();
        return content;
    }

    /**
     * Same flow as getContent(), but the requested classes are passed to the wrapped connection.
     */
    public final Object getContent(final Class[] array) throws IOException {
        final TimeSource timeSource = this.timer;
        recordRequestMethod();
        final HttpURLConnection httpURLConnection = this.connection;
        this.metrics.setResponseCode(httpURLConnection.getResponseCode());
        Object content;
        long elapsedTime;
        try {
            content = httpURLConnection.getContent(array);
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(timeSource, this.metrics, this.metrics);
            throw e;
        }
        if (content instanceof InputStream) {
            this.metrics.setContentType(httpURLConnection.getContentType());
            return new InstrumentedInputStream((InputStream) content, this.metrics, this.timer);
        }
        this.metrics.setContentType(httpURLConnection.getContentType());
        this.metrics.setContentLength(httpURLConnection.getContentLength());
        elapsedTime = timeSource.elapsed();
        this.metrics.setResponseCompletedTime(elapsedTime);
        this.metrics.build();
        return content;
    }

    /**
     * Declares no IOException. A failure to read the response code is only logged, and a null
     * error stream is returned unwrapped.
     */
    public final InputStream getErrorStream() {
        final HttpURLConnection httpURLConnection = this.connection;
        final RequestMetrics requestMetrics = this.metrics;
        recordRequestMethod();
        try {
            requestMetrics.setResponseCode(httpURLConnection.getResponseCode());
        } catch (final IOException unused) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        final InputStream errorStream = httpURLConnection.getErrorStream();
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, requestMetrics, this.timer);
        }
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        final TimeSource timeSource = this.timer;
        recordRequestMethod();
        final HttpURLConnection httpURLConnection = this.connection;
        // The code and content type are stored before the body stream is opened, so they are
        // recorded even when opening it fails.
        final int responseCode = httpURLConnection.getResponseCode();
        final RequestMetrics requestMetrics = this.metrics;
        requestMetrics.setResponseCode(responseCode);
        requestMetrics.setContentType(httpURLConnection.getContentType());
        try {
            final InputStream inputStream = httpURLConnection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, requestMetrics, this.timer);
            }
            return inputStream;
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(timeSource, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Does not call recordRequestMethod, so opening the request body alone leaves the start time
     * and method unrecorded.
     */
    public final OutputStream getOutputStream() throws IOException {
        final TimeSource timer = this.timer;
        final RequestMetrics requestMetrics = this.metrics;
        try {
            final OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, requestMetrics, timer);
            }
            return outputStream;
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(timer, requestMetrics, requestMetrics);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        // The first of getResponseCode or getResponseMessage stores the elapsed time as the
        // response-initiated time. The shared requestStartTime keeps the other from overwriting
        // it.
        if (this.requestStartTime == -1) {
            final long elapsedTime = this.timer.elapsed();
            this.requestStartTime = elapsedTime;
            final RequestMetrics requestMetrics = this.metrics;
            final n_2 builder = requestMetrics.builder;
            builder.l();
            NetworkMetricProto.setResponseInitiatedTime((NetworkMetricProto) builder.u, elapsedTime);
        }
        try {
            final int responseCode = this.connection.getResponseCode();
            this.metrics.setResponseCode(responseCode);
            return responseCode;
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        final HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        if (this.requestStartTime == -1) {
            final long elapsedTime = this.timer.elapsed();
            this.requestStartTime = elapsedTime;
            final RequestMetrics requestMetrics = this.metrics;
            final n_2 builder = requestMetrics.builder;
            builder.l();
            NetworkMetricProto.setResponseInitiatedTime((NetworkMetricProto) builder.u, elapsedTime);
        }
        try {
            final String responseMessage = httpURLConnection.getResponseMessage();
            // The response message call also records the status code, so the code is never skipped
            // when only the message is requested.
            this.metrics.setResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (final IOException e) {
            MetricsErrorHandler.recordError(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    /**
     * Called first by most accessors. It sets the start time if connect() was never called, and it
     * records the method on every call.
     */
    public final void recordRequestMethod() {
        if (this.connectStartTime == -1) {
            final TimeSource timeSource = this.timer;
            timeSource.reset();
            final long currentTimeMicros = timeSource.timestamp;
            this.connectStartTime = currentTimeMicros;
            this.metrics.setRequestStartTime(currentTimeMicros);
        }
        final HttpURLConnection httpURLConnection = this.connection;
        final String requestMethod = httpURLConnection.getRequestMethod();
        final RequestMetrics requestMetrics = this.metrics;
        // Without an explicit method, an output-enabled connection counts as POST.
        if (requestMethod != null) {
            requestMetrics.setHttpMethod(requestMethod);
        } else if (httpURLConnection.getDoOutput()) {
            requestMetrics.setHttpMethod("POST");
        } else {
            requestMetrics.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
