// Stand-in for a GMA flag: its default value.
package com.google.android.gms.internal.ads;

public final class K7 {
    public final Object defaultValue;

    public K7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
