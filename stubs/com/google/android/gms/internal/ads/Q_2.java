// Stand-in for ExoPlayer's ExtractorOutput (named only as a parameter type).
package com.google.android.gms.internal.ads;

public class Q_2 {
}
