// Stand-in for Volley's byte body of a response.
package com.google.android.gms.internal.ads;

public final class QA {
    public final byte[] bytes;

    public QA(byte[] bytes) {
        this.bytes = bytes;
    }
}
