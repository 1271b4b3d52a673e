// Stand-in for ExoPlayer's TimestampAdjuster (named only as a parameter type).
package com.google.android.gms.internal.ads;

public class Mv {
}
