package data.store;

import continuations.ContinuationHandle;
import core.UnitValue;
import coroutines.SuspendLambdaBase;
import functions.TwoArgFunction;
import results.ResultChecks;

public final class ScopeCheck extends SuspendLambdaBase implements TwoArgFunction {
    public Object current;
    public final StoreState expected;

    public ScopeCheck(StoreState storeState, ContinuationHandle continuation) {
        super(2, continuation);
        this.expected = storeState;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ScopeCheck scopeCheck = new ScopeCheck(this.expected, continuation);
        scopeCheck.current = obj;
        return scopeCheck;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((ScopeCheck) create((StoreState) result, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    // True while the expected state is a live value and is still the current one.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure.
        ResultChecks.throwOnFailure(obj);
        StoreState state = (StoreState) this.current;
        StoreState storeState = this.expected;
        // Identity comparison: an equal but distinct state object counts as changed.
        return Boolean.valueOf(!(storeState instanceof UnInitialized) && !(storeState instanceof FinalException) && state == storeState);
    }
}
