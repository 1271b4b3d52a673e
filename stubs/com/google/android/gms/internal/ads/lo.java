// Stand-in for Guava helpers: m lower-cases ASCII letters, X is Futures.withTimeout.
package com.google.android.gms.internal.ads;

import concurrent.FutureResult;

import futures.SettableResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class lo {
    public static String m(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] += 'a' - 'A';
            }
        }
        return new String(chars);
    }

    // A view of input that fails with TimeoutException when input is not done in time.
    public static FutureResult X(FutureResult input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        SettableResult result = new SettableResult();
        // Neither timeout nor cancelling the result cancels input here; Guava's withTimeout
        // cancels input in both cases.
        ScheduledFuture<?> timer = scheduler.schedule(() -> result.setException(new TimeoutException()), timeout, unit);
        input.addListener(() -> {
            timer.cancel(false);
            try {
                result.set(input.get());
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (Exception e) {
                result.setException(e);
            }
        }, Vd.f);
        return result;
    }
}
