/*
 * Holds a shared three-minute duration in milliseconds, which is 180000.
 */
package app.messaging;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
    public static final long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3L);
}
