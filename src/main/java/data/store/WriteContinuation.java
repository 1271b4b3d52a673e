/*
 * Suspension frame for DataStoreImpl.writeData, keeping two pending values while a write suspends.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public Object first;
    public Object second;
    public DataStoreImpl nextHolder;
    public final DataStoreImpl store;

    public WriteContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Resumes by calling writeData with both data arguments null and this frame.
        return this.store.writeData(null, null, this);
    }
}
