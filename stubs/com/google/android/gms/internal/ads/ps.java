// Stand-in for a GMA queued request (named only in a cast).
package com.google.android.gms.internal.ads;

public class ps {
}
