// Stand-in for GMA's "show interstitial through the adapter" listener.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface Nj {
    void e(boolean immersive, Context context, ni listener) throws Mj;
}
