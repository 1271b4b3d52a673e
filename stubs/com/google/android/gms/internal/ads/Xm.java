// Stand-in for a GMA ad holder: w is told the loaded ad's id.
package com.google.android.gms.internal.ads;

public final class Xm {
    public final Listener w;

    public Xm(Listener listener) {
        w = listener;
    }

    public interface Listener {
        void b(String id);
    }
}
