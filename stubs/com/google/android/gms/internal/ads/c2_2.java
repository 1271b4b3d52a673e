// Stand-in for ExoPlayer's SubtitleParser: parses bytes and hands the cues to an output.
package com.google.android.gms.internal.ads;

public interface c2_2 {
    void g(byte[] data, int offset, int length, d2_2 output);
}
