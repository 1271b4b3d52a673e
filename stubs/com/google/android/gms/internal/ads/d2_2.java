// Stand-in for ExoPlayer's subtitle output consumer: takes each parsed cue.
package com.google.android.gms.internal.ads;

public interface d2_2 {
    void accept(E2_2 cue);
}
