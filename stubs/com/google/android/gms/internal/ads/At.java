// Stand-in for GMA's one-way binder call runnable.
package com.google.android.gms.internal.ads;

public interface At {
    void a();
}
