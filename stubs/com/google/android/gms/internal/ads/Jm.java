// Stand-in for a GMA ad state; F is set once the ad is ready.
package com.google.android.gms.internal.ads;

public final class Jm {
    public boolean F;
}
