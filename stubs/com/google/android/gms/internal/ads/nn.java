// Stand-in for a GMA runnable picked by kind; kind 2 marks its In as done.
package com.google.android.gms.internal.ads;

public final class nn implements Runnable {
    private final Object owner;
    private final int kind;

    public nn(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        In in = (In) owner;
        synchronized (in) {
            in.done = true;
        }
    }
}
