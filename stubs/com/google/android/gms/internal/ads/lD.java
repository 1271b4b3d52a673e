// Stand-in for ExoPlayer's Log: G logs a warning.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class lD {
    public static void G(String tag, String message) {
        Log.w(tag, message);
    }
}
