// Stand-in for Firebase's AnalyticsConnector (the same as AnalyticsLogger).
package analytics;

public interface AnalyticsConnector extends AnalyticsLogger {
}
