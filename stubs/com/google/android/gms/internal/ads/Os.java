// Stand-in for a GMA ad response type (named only as a field type).
package com.google.android.gms.internal.ads;

public class Os {
}
