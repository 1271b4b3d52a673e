package data.store;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class WriteContinuation extends ContinuationBase {
    public Object value;
    public int state;
    public Object first;
    public Object second;
    public DataStoreImpl nextHolder;
    public final DataStoreImpl store;

    public WriteContinuation(DataStoreImpl dataStoreImpl, ContinuationHandle continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    /**
     * Sets the top bit of state, then re-enters writeData with null for both leading arguments and
     * this object as the last.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.writeData(null, null, this);
    }
}
