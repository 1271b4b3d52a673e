// Stand-in for GMA's SJ: as ExoPlayer's PmtReader its extractor and PID; as a request queue its pending item x,
// its queue w and its state t.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class SJ {
    public final k3_2 extractor;
    public final int pid;
    public Object x;
    public Object w = new ArrayDeque();
    public int t;

    public SJ(k3_2 extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    // Takes the next queued item as the pending one when none is pending.
    public synchronized void e() {
        if (x == null) {
            x = ((ArrayDeque) w).pollFirst();
        }
    }
}
