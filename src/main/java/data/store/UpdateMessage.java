package data.store;

import continuations.CallContext;
import deferred.Completable;
import deferred.CompletableImpl;
import functions.TwoArgFunction;
import runtime.Checks;

public final class UpdateMessage extends StoreMessage {
    public final TwoArgFunction transform;
    public final Completable continuation;
    public final StoreState currentState;
    public final CallContext callerContext;

    /**
     * Only the caller context is null-checked. The continuation is typed as Completable but must
     * be a CompletableImpl, because CancelHandler casts it back.
     */
    public UpdateMessage(TwoArgFunction block, CompletableImpl continuation, StoreState state, CallContext context) {
        Checks.notNullParameter("callerContext", context);
        this.transform = block;
        this.continuation = continuation;
        this.currentState = state;
        this.callerContext = context;
    }
}
