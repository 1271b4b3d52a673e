// Stand-in for Volley's request counter (read only to load the class).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class Ue {
    public static final AtomicInteger N = new AtomicInteger();
}
