/*
 * Suspension frame for DataStoreImpl.emitFrom, holding its progress and the value it was resumed
 * with across suspension.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public DataStoreImpl nextHolder;
    public final DataStoreImpl store;

    public EmitContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this frame as resumed, so emitFrom continues with it instead
        // of starting over.
        this.state |= Integer.MIN_VALUE;
        return this.store.emitFrom(this);
    }
}
