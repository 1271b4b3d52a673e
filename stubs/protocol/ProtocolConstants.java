// Stand-in for GMS's client library version constant: hands on to play-services-basement's.
package protocol;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ProtocolConstants {
    public static final int VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ProtocolConstants() {
    }
}
