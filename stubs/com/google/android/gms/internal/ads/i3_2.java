// Stand-in for ExoPlayer's TS SectionPayloadReader: set up, then fed each section.
package com.google.android.gms.internal.ads;

public interface i3_2 {
    void b(Mv timestampAdjuster, Q_2 output, m3_2 idGenerator);

    void c(wu section);
}
