package data.store;

import async.AsyncLock;
import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

public final class LockContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AsyncLock lock;

    public LockContinuation(AsyncLock asyncLock, ContinuationHandle continuation) {
        super(continuation);
        this.lock = asyncLock;
    }

    /**
     * Sets the top bit of label, keeping the lower bits, then re-enters lock with a null first
     * argument and this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.lock.lock(null, this);
    }
}
