/*
 * Suspension frame for DataStoreImpl.readFile that keeps the open input stream and the resume
 * value between suspensions.
 */
package data.store;

import java.io.FileInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileReadContinuation extends ContinuationImpl {
    public int state;
    /**
     * Kept on the frame so the same stream is used again when reading resumes.
     */
    public FileInputStream input;
    public DataStoreImpl nextHolder;
    public Object value;
    public final DataStoreImpl store;

    public FileReadContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.readFile(this);
    }
}
