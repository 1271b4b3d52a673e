// Stand-in for Firebase Perf's ApplicationProcessState.
package perfmetrics;

public enum RequestOptions {
    FOREGROUND,
    BACKGROUND
}
