// Stand-in for Firebase's AnalyticsConnector.logEvent.
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
