// Stand-in for GMA's interstitial show failure exception.
package com.google.android.gms.internal.ads;

public final class Mj extends Exception {
    public Mj(Throwable cause) {
        super(cause);
    }
}
