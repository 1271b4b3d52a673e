/*
 * Holds static helpers for notification channels and a few other platform calls, each of which
 * calls an API added in Android 8.0 (API level 26) or later. Callers must guard the calls by SDK
 * version.
 */
package app.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.StrictMode;

public abstract class NotificationHelper {
    /**
     * Only builds the channel object; it takes effect once it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createFirebaseChannel() {
        return new NotificationChannel("Firebase",
                "Firebase Cloud Massage", NotificationManager.IMPORTANCE_HIGH);
    }
    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }
    public static NotificationChannel createAvailabilityChannel(String notificationChannelName) {
        return new NotificationChannel("com.google.android.gms.availability",
                notificationChannelName,
                NotificationManager.IMPORTANCE_HIGH);
    }
    /**
     * With a null receiver nothing is registered; the call only returns the current sticky intent
     * that matches the filter, or null.
     */
    public static Intent registerReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver( null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
    public static void setChannelDescription(NotificationChannel channel){
        channel.setDescription("Notifying to you important event");
    }
    /**
     * Writes the field directly on the given Configuration, changing only that object.
     */
    public static void setColorMode(Configuration configuration, int colorMode){
        configuration.colorMode = colorMode;
    }
    public static void clipOutRect(Canvas canvas, RectF rectF){
        canvas.clipOutRect(rectF);
    }
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder){
        builder.detectUnbufferedIo();
    }
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void enableBadge(NotificationChannel channel){
        channel.setShowBadge(true);
    }

    public static void checkBadge(NotificationChannel channel){
        channel.canShowBadge();
    }

    public static void enableLights(NotificationChannel channel){
        channel.enableLights(true);
    }
    public static void setLightColor(NotificationChannel channel){
        channel.setLightColor(Color.RED);
    }
    public static void enableVibration(NotificationChannel channel){
        channel.enableVibration(true);
    }


}
