/*
 * Message carrying one update request: the transform to apply, the deferred that completes with
 * its outcome, a state snapshot and the caller's coroutine context.
 */
package data.store;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMessage extends StoreMessage {
    public final Function2 transform;
    /**
     * CancelHandler completes this exceptionally if the store stops before the update runs.
     */
    public final CompletableDeferred continuation;
    public final StoreState currentState;
    public final CoroutineContext callerContext;

    /**
     * Only the caller context is null-checked.
     */
    public UpdateMessage(Function2 block, CompletableDeferred continuation, StoreState state, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "callerContext");
        this.transform = block;
        this.continuation = continuation;
        this.currentState = state;
        this.callerContext = context;
    }
}
