// Stand-in for Volley's response with a body, its length and the response it wraps.
package com.google.android.gms.internal.ads;

public final class Se implements hC {
    public final QA body;
    public final int length;
    public final hC inner;

    public Se(QA body, int length, hC inner) {
        this.body = body;
        this.length = length;
        this.inner = inner;
    }
}
