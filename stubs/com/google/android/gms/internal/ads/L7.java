// Stand-in for a GMA value holder built with a kind number.
package com.google.android.gms.internal.ads;

public final class L7 {
    public final int kind;

    public L7(int kind) {
        this.kind = kind;
    }
}
