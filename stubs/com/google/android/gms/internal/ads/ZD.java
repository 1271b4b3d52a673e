// Stand-in for GMS's AppSetIdClient wrapper: holds the client (u) that does the own lookup.
package com.google.android.gms.internal.ads;

public class ZD {
    public Object u;

    public ZD(Object client) {
        u = client;
    }
}
