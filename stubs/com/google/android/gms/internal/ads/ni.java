// Stand-in for GMA's interstitial show listener (named only as a parameter type).
package com.google.android.gms.internal.ads;

public interface ni {
}
