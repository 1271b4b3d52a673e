/*
 * Two-argument function applied to a store message and an optional error when the store stops
 * taking messages. Only update messages are acted on: their pending deferred result is completed
 * exceptionally, so the caller waiting in updateData gets an exception rather than waiting
 * forever. Other message types pass through untouched. It always returns Unit.
 */
package data.store;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements Function2 {
    /**
     * A single shared instance; the 2 is the function's arity.
     */
    public static final CancelHandler INSTANCE = new CancelHandler(2);

    public CancelHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object error) {
        StoreMessage msg = (StoreMessage) obj;
        Throwable th = (Throwable) error;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (msg instanceof UpdateMessage) {
            UpdateMessage update = (UpdateMessage) msg;
            // A null error still fails the update, using a CancellationException that explains the
            // scope ended first.
            if (th == null) {
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            // The deferred holds a result only once, so it must not already have been completed.
            update.continuation.completeExceptionally(th);
        }
        // The Kotlin Unit value that a function with no result returns.
        return Unit.INSTANCE;
    }
}
