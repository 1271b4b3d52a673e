/*
 * Suspension frame for DataMigration.migrate, holding the previous and current values, the result
 * so far and a shared object reference.
 */
package data.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class MigrationContinuation extends ContinuationImpl {
    public Object current;
    public Object value;
    public int state;
    public Object previous;
    public Ref.ObjectRef mutex;
    public Object result;
    public DataStoreImpl nextStore;
    public final DataMigration migration;

    public MigrationContinuation(DataMigration dataMigration, Continuation continuation) {
        super(continuation);
        this.migration = dataMigration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // Resumes by calling migrate again with a null first argument and this frame.
        return this.migration.migrate(null, this);
    }
}
