// Stand-in for GMA's URL pinger.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface at {
    void a(List urls);
}
