// Stand-in for Firebase Perf's NetworkRequestMetric proto: the recorded values of one request.
package perfmetrics;

public class NetworkRequestMetric {
    public String url;
    public String httpMethod;
    public long requestStartTime;
    public long responseInitiatedTime;
    public long responseCompletedTime;
    public Integer responseCode;
    public String contentType;
    public long contentLength;
    public boolean clientError;
}
