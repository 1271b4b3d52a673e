// Stand-in for Guava's FutureCallback: success and failure of a future.
package com.google.android.gms.internal.ads;

public interface cy {
    void i(Object result);

    void r(Throwable error);
}
