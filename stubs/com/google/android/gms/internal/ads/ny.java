// Stand-in for GMA's ad signal future source.
package com.google.android.gms.internal.ads;

import concurrent.FutureResult;

public interface ny {
    FutureResult a_6();
}
