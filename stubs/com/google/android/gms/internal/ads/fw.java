// Stand-in for a GMA class whose static field is read only to load the class.
package com.google.android.gms.internal.ads;

public final class fw {
    public static int a;
}
