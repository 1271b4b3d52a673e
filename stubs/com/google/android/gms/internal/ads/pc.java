// Stand-in for a GMA ad signal request (named only in a cast).
package com.google.android.gms.internal.ads;

public class pc {
}
