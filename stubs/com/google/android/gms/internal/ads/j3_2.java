// Stand-in for ExoPlayer's SectionReader: holds the payload reader of its PID.
package com.google.android.gms.internal.ads;

public final class j3_2 {
    public final SJ reader;

    public j3_2(SJ reader) {
        this.reader = reader;
    }
}
