// Stand-in for GMS's main-thread check.
package threading;

import android.os.Looper;

public final class ThreadCheck {
    private ThreadCheck() {
    }

    public static boolean isMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && Looper.myLooper() == main;
    }
}
