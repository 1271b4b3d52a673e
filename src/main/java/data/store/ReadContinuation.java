package data.store;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class ReadContinuation extends ContinuationBase {
    public Object value;
    public int state;
    public Object input;
    public Object item;
    public final DataStoreImpl store;

    public ReadContinuation(DataStoreImpl dataStoreImpl, ContinuationHandle continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    /**
     * Keeps the resumed result and sets the top bit of state, keeping its lower bits, then
     * re-enters readData with this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.readData(this);
    }
}
