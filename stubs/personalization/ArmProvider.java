// Stand-in for Firebase Remote Config's Personalization: holds its state.
package personalization;

import com.google.android.gms.internal.ads.yu;

public class ArmProvider {
    public yu state;
}
