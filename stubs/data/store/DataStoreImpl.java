// Stand-in for AndroidX DataStore's SingleProcessDataStore: one value in memory and in a file; steps never suspend.
package data.store;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DataStoreImpl {
    public final File file;
    public Object data;
    /** The continuation of the last step. */
    public Continuation caller;

    public DataStoreImpl(File file) {
        this.file = file;
    }

    public Object readFile(Continuation continuation) {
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

    public Object readData(Continuation continuation) {
        return readFile(continuation);
    }

    public Object scan(Continuation continuation) {
        return readFile(continuation);
    }

    public Object emitFrom(Continuation continuation) {
        caller = continuation;
        return data;
    }

    public Object flowFrom(Continuation continuation) {
        caller = continuation;
        return data;
    }

    /** Writes value (or, when null, the held data) to the file. */
    public Object writeFile(Object value, Continuation continuation) {
        caller = continuation;
        if (value != null) {
            data = value;
        }
        try {
            Files.write(file.toPath(), String.valueOf(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }

    /** Applies transform (when given) to the data and writes the result. */
    public Object writeData(Object transform, Object callerContext, Continuation continuation) {
        Object next = transform == null ? data : ((Function2) transform).invoke(data, continuation);
        writeFile(next, continuation);
        return next;
    }

    public static Object updateData(DataStoreImpl store, Object transform, Continuation continuation) {
        return store.writeData(transform, null, continuation);
    }
}
