// Stand-in helper for Google Mobile Ads: posts a callback to the main looper, as the SDK calls back.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private MainThread() {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
