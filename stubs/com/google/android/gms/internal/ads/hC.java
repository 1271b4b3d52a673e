// Stand-in for Volley's network response.
package com.google.android.gms.internal.ads;

public interface hC {
}
