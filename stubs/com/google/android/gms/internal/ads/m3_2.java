// Stand-in for ExoPlayer's TrackIdGenerator (named only as a parameter type).
package com.google.android.gms.internal.ads;

public class m3_2 {
}
