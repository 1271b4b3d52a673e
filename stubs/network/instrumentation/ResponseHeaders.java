// Stand-in for Firebase Perf's NetworkRequestMetricBuilderUtil header readers for Apache responses.
package network.instrumentation;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ResponseHeaders {
    private ResponseHeaders() {
    }

    /** The content-length header, or null when missing or not a number. */
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
