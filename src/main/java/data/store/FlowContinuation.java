package data.store;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class FlowContinuation extends ContinuationBase {
    public Object value;
    public int state;
    public DataStoreImpl nextHolder;
    public final DataStoreImpl store;

    public FlowContinuation(DataStoreImpl dataStoreImpl, ContinuationHandle continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed result and sets the top bit of state, keeping its lower bits, then
        // re-enters flowFrom with this object.
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.flowFrom(this);
    }
}
