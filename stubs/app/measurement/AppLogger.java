// Stand-in for GMS measurement's monitor: log channels that keep their last entry.
package app.measurement;

public class AppLogger {
    public final Channel onInit = new Channel();

    public static class Channel {
        public String message;
        public Object arg;

        public synchronized void log(String message, Object arg) {
            this.message = message;
            this.arg = arg;
        }
    }
}
