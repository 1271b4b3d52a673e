/*
 * Wraps an Apache HttpClient ResponseHandler. Before the delegate sees the response, the
 * completion time, status code and any Content-Length and Content-Type found through
 * ResponseHeaders are written into RequestMetrics, and the metric is built. The delegate's result
 * is returned unchanged. Because build() runs first, the recorded completion time does not include
 * the delegate's own processing, and the metric is already built even if the delegate throws.
 */
package network.instrumentation;

import metrics.RequestMetrics;

import timing.TimeSource;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final RequestMetrics metrics;
    public final TimeSource timer;
    public InstrumentedResponseHandler(final ResponseHandler responseHandler, final TimeSource timeSource, final RequestMetrics requestMetrics) {
        this.delegate = responseHandler;
        this.timer = timeSource;
        this.metrics = requestMetrics;
    }

    @Override // org.apache.http.client.ResponseHandler
    public final Object handleResponse(final HttpResponse httpResponse) throws IOException {
        this.metrics.setResponseCompletedTime(this.timer.elapsed());
        final RequestMetrics requestMetrics = this.metrics;
        requestMetrics.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        final Long contentLength = ResponseHeaders.getContentLength(httpResponse);
        // A null result means the header is absent or unreadable, and the field is then left
        // unset.
        if (contentLength != null) {
            requestMetrics.setContentLength(contentLength);
        }
        final String contentType = ResponseHeaders.getContentType(httpResponse);
        if (contentType != null) {
            requestMetrics.setContentType(contentType);
        }
        requestMetrics.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
