// Stand-in for AndroidX DataStore's SingleProcessDataStore: one value in memory and in a file; steps never suspend.
package data.store;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import continuations.ContinuationHandle;
import core.UnitValue;
import functions.TwoArgFunction;

public class DataStoreImpl {
    public final File file;
    public Object data;
    /** The continuation of the last step. */
    public ContinuationHandle caller;

    public DataStoreImpl(File file) {
        this.file = file;
    }

    public Object readFile(ContinuationHandle continuation) {
        caller = continuation;
        if (file.exists()) {
            try {
                data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }

    public Object readData(ContinuationHandle continuation) {
        return readFile(continuation);
    }

    public Object scan(ContinuationHandle continuation) {
        return readFile(continuation);
    }

    public Object emitFrom(ContinuationHandle continuation) {
        caller = continuation;
        return data;
    }

    public Object flowFrom(ContinuationHandle continuation) {
        caller = continuation;
        return data;
    }

    /** Writes value (or, when null, the held data) to the file. */
    public Object writeFile(Object value, ContinuationHandle continuation) {
        caller = continuation;
        if (value != null) {
            data = value;
        }
        try {
            Files.write(file.toPath(), String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return UnitValue.INSTANCE;
    }

    /** Applies transform (when given) to the data and writes the result. */
    public Object writeData(Object transform, Object callerContext, ContinuationHandle continuation) {
        Object next = transform == null ? data : ((TwoArgFunction) transform).invoke(data, continuation);
        writeFile(next, continuation);
        return next;
    }

    public static Object updateData(DataStoreImpl store, Object transform, ContinuationHandle continuation) {
        return store.writeData(transform, null, continuation);
    }
}
