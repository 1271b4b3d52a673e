/*
 * Suspension frame for DataStoreImpl.writeFile, keeping the output streams and the target file
 * across suspension points.
 */
package data.store;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public DataStoreImpl nextHolder;
    public FileOutputStream stream;
    public File file;
    /**
     * Held separately from stream, so two output streams can be open at once while writing.
     */
    public FileOutputStream tempStream;
    public final DataStoreImpl store;

    public FileWriteContinuation(DataStoreImpl dataStoreImpl, Continuation continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        // On resume writeFile is re-entered with a null first argument and this frame.
        return this.store.writeFile(null, this);
    }
}
