// Stand-in for Guava's directExecutor: runs on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Vd {
    public static final Executor f = Runnable::run;
}
