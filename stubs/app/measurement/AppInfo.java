// Stand-in for GMS measurement's app metadata: holds the app id.
package app.measurement;

public class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
