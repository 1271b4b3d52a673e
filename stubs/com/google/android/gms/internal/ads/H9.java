// Stand-in for GMA's JavaScript message handler (named only as a parameter type).
package com.google.android.gms.internal.ads;

public interface H9 {
}
