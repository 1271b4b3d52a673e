// Stand-in for GMA's mediation config: d is the adapter's VersionInfo.
package com.google.android.gms.internal.ads;

public final class Vo {
    public Object d;
}
