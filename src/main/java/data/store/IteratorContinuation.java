/*
 * Suspension frame for CompanionHelper.run that keeps an iterator, its source collection and the
 * resume value while the loop suspends.
 */
package data.store;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import handlers.CompanionHelper;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object value;
    public int state;
    public Serializable collection;
    public final CompanionHelper mutex;

    public IteratorContinuation(CompanionHelper companionHelper, Continuation continuation) {
        super(continuation);
        this.mutex = companionHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null for both data arguments and this frame, with the helper as the
        // first argument.
        return CompanionHelper.run(this.mutex, null, null, this);
    }
}
