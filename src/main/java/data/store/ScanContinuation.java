/*
 * Suspension frame for DataStoreImpl.scan, holding the accumulator, the current migration and the
 * iterator over the collection being walked.
 */
package data.store;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public DataStoreImpl nextStore;
    public Object accumulator;
    public DataMigration migration;
    public Serializable collection;
    public Iterator iterator;
    public Object item;
    public final DataStoreImpl store;

    public ScanContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.scan(this);
    }
}
