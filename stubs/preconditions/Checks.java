// Stand-in for GMS Preconditions: delegates to the real com.google.android.gms.common.internal.Preconditions.
package preconditions;

import com.google.android.gms.common.internal.Preconditions;

public class Checks {
    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
