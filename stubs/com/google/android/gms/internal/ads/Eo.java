// Stand-in for GMA's mediation adapter holder: b is the ft wrapper.
package com.google.android.gms.internal.ads;

public final class Eo {
    public Object b;
}
