/*
 * Suspension frame for the static DataStoreImpl.updateData, holding the transform and the deferred
 * that receives the update's result.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CompletableDeferred;

public final class UpdateContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public Object transform;
    public DataStoreImpl nextStore;
    public CompletableDeferred continuation;
    public final DataStoreImpl store;

    public UpdateContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes the store, a null transform argument and this frame.
        return DataStoreImpl.updateData(this.store, null, this);
    }
}
