// Stand-in for ExoPlayer's TsExtractor: its section readers by PID (e).
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class k3_2 {
    public final SparseArray e = new SparseArray();
}
