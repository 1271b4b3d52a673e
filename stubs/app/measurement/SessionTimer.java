// Stand-in for GMS measurement's stored session-timeout setting.
package app.measurement;

public class SessionTimer {
    public long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
