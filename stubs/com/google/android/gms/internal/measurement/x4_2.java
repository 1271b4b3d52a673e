// Stand-in for a GMS phenotype feature-flag accessor; the feature is on in this build.
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    private x4_2() {
    }

    public static boolean a() {
        return true;
    }
}
