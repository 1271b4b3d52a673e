// Stand-in for GMA's supplier of a network response.
package com.google.android.gms.internal.ads;

public interface RB {
    hC a_8();
}
