// Stand-in for GMA's flag list: y0 the adapter version from which show gets a context, oa a signal timeout in ms.
package com.google.android.gms.internal.ads;

public final class O7 {
    public static final K7 y0 = new K7(1);
    public static final K7 oa = new K7(10000L);
}
