// Stand-in for Firebase Perf's NetworkRequestMetricBuilder: writes each value into one NetworkMetricProto.
package metrics;

import com.google.protobuf.n_2;

import proto.NetworkMetricProto;

public class RequestMetrics {
    public final n_2 builder = new n_2(new NetworkMetricProto());
    public int builds;

    private NetworkMetricProto metric() {
        builder.l();
        return (NetworkMetricProto) builder.u;
    }

    public void setUrl(String url) {
        metric().url = url;
    }

    public void setRequestStartTime(long time) {
        metric().requestStartTime = time;
    }

    public void setHttpMethod(String method) {
        metric().httpMethod = method;
    }

    public void setResponseCode(int code) {
        metric().responseCode = code;
    }

    public void setContentType(String type) {
        metric().contentType = type;
    }

    public void setContentLength(long length) {
        metric().contentLength = length;
    }

    public void setResponseCompletedTime(long time) {
        metric().responseCompletedTime = time;
    }

    /** Marks the request as failed on the client side when it got no response code. */
    public void setClientError() {
        NetworkMetricProto metric = metric();
        metric.clientError = metric.responseCode == null;
    }

    public NetworkMetricProto build() {
        builds++;
        return (NetworkMetricProto) builder.build();
    }
}
