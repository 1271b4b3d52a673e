/*
 * Checks under Robolectric that the availability channel built and configured by
 * NotificationHelper's helpers can be registered with the NotificationManager and then found again
 * by its id with every setting it was given, while the fallback channel stays absent.
 */
package app.messaging;

import static org.junit.Assert.*;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void availabilityChannelIsConfiguredAndFoundByItsId() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup gives null before anything is registered, so the later successful find comes
        // only from the createNotificationChannel call below.
        assertNull(NotificationHelper.getAvailabilityChannel(nm));

        NotificationChannel channel = NotificationHelper.createAvailabilityChannel("Updates");
        NotificationHelper.setChannelDescription(channel);
        NotificationHelper.enableBadge(channel);
        NotificationHelper.enableLights(channel);
        NotificationHelper.setLightColor(channel);
        NotificationHelper.enableVibration(channel);
        nm.createNotificationChannel(channel);

        NotificationChannel found = NotificationHelper.getAvailabilityChannel(nm);
        assertEquals("Updates", found.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, found.getImportance());
        // Importance, description and light color are never passed in, so these expected values
        // come from the helpers themselves.
        assertEquals("Notifying to you important event", found.getDescription());
        assertTrue(found.canShowBadge() && found.shouldShowLights() && found.shouldVibrate());
        assertEquals(Color.RED, found.getLightColor());
        assertNull(NotificationHelper.getFallbackChannel(nm));
    }
}
