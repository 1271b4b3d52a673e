// Stand-in for androidx.activity's EdgeToEdge (activity 1.2.4 lacks it): draw behind the system bars.
package androidx.activity;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /**
     * Only window fitting changes; unlike androidx, bar colors stay as they are.
     */
    public static void enable(ComponentActivity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
