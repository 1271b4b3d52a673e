// Stand-in for Google Mobile Ads' MobileAds: initialize reports completion on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Nothing is set up, unlike the SDK; completion is only reported.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        MainThread.post(() -> listener.onInitializationComplete(status));
    }
}
