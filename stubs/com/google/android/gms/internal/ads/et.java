// Stand-in for GMA's et: a WebVTT subtitle's cues (t), the mediation listener's binder (u) and a signal source (w).
package com.google.android.gms.internal.ads;

import mediation.InterstitialListener;

import java.util.List;

public final class et implements InterstitialListener {
    public final List t;
    public Object u;
    public Object w;

    public et(List cues) {
        t = cues;
    }
}
