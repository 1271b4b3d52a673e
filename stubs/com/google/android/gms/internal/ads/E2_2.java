// Stand-in for ExoPlayer's WebvttCueInfo: one cue's id, times, settings, text and the styles for the whole cue.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class E2_2 {
    public final String id;
    public final long startUs;
    public final long endUs;
    public final Map<String, String> settings;
    public final String text;
    public final List<D2_2> styles;

    public E2_2(String id, long startUs, long endUs, Map<String, String> settings, String text, List<D2_2> styles) {
        this.id = id;
        this.startUs = startUs;
        this.endUs = endUs;
        this.settings = settings;
        this.text = text;
        this.styles = styles;
    }
}
