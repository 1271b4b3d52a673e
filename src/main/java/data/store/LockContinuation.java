/*
 * Suspension frame for Mutex.lock, re-entering the lock with itself after it suspends.
 */
package data.store;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Mutex lock;

    public LockContinuation(Mutex mutex, Continuation continuation) {
        super(continuation);
        this.lock = mutex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null owner is passed, so the lock is taken without an owner token.
        return this.lock.lock(null, this);
    }
}
