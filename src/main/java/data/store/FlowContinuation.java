/*
 * Suspension frame for DataStoreImpl.flowFrom: it stores the resume value and re-enters flowFrom
 * with itself.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public DataStoreImpl nextHolder;
    public final DataStoreImpl store;

    public FlowContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.flowFrom(this);
    }
}
