// Stand-in for GMA's holder of a binder proxy c.
package com.google.android.gms.internal.ads;

public final class Op {
    public final I5 c;

    public Op(I5 binder) {
        c = binder;
    }
}
