// Stand-in for GMA's adapter failure exception.
package com.google.android.gms.internal.ads;

public final class Zs extends Exception {
    public Zs(Throwable cause) {
        super(cause);
    }
}
