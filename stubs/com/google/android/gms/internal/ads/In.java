// Stand-in for GMA's signal source: started once (u) with request B, its work runs on z and completes t.
package com.google.android.gms.internal.ads;

import futures.SettableResult;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

public final class In {
    public boolean u;
    public final SettableResult t = new SettableResult();
    public final ScheduledExecutorService z;
    public Object B;
    public boolean done;
    private final Function<Object, Object> work;

    public In(ScheduledExecutorService executor, Function<Object, Object> work) {
        z = executor;
        this.work = work;
    }

    public void b() {
        Object request = B;
        z.execute(() -> {
            try {
                t.set(work.apply(request));
            } catch (RuntimeException e) {
                t.setException(e);
            }
        });
    }
}
