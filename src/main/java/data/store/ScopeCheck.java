/*
 * Suspend lambda that tests a store state passed in against the state captured at construction and
 * returns a Boolean. Each invocation creates a new instance bound to its own argument, so one
 * captured state can be checked many times.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ScopeCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object current;
    public final StoreState expected;

    public ScopeCheck(StoreState storeState, Continuation continuation) {
        super(2, continuation);
        this.expected = storeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured state is shared with the copy; only the state being tested differs.
        ScopeCheck scopeCheck = new ScopeCheck(this.expected, continuation);
        scopeCheck.current = obj;
        return scopeCheck;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // Casts the first argument to StoreState, so a value of any other type fails with
        // ClassCastException.
        return ((ScopeCheck) create((StoreState) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // True while the expected state is a live value and is still the current one.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StoreState state = (StoreState) this.current;
        StoreState storeState = this.expected;
        // Uses reference equality, so an equal but different state object gives false; an
        // UnInitialized or FinalException expectation gives false even when it is the same object.
        return Boolean.valueOf(!(storeState instanceof UnInitialized) && !(storeState instanceof FinalException) && state == storeState);
    }
}
