// Stand-in for a GMA operation result: the error and success flag handed in.
package com.google.android.gms.internal.ads;

public final class Jt {
    public Throwable error;
    public boolean success;

    public void c(Throwable error) {
        this.error = error;
    }

    public void d(boolean success) {
        this.success = success;
    }
}
