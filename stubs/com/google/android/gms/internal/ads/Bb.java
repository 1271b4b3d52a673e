// Stand-in for ExoPlayer's LegacySubtitleUtil: hands a subtitle's cues to the output in order.
package com.google.android.gms.internal.ads;

public final class Bb {
    public static void c(et subtitle, d2_2 output) {
        for (Object cue : subtitle.t) {
            output.accept((E2_2) cue);
        }
    }
}
