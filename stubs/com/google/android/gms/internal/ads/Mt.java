// Stand-in for a GMA reporter of finished operations.
package com.google.android.gms.internal.ads;

public interface Mt {
    void a(Jt result);
}
