// Stand-in for Firebase Perf's ApplicationInfo proto (no member is used).
package perfmetrics;

public class ApplicationInfo {
}
