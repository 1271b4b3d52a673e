/*
 * OutputStream that forwards every write and flush to a FileOutputStream, but whose close does
 * nothing. Code that closes its output when finished can be handed this wrapper, and the
 * underlying file stream stays open for its owner to flush, sync or close.
 */
package data.store;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FileOutputWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputWrapper(FileOutputStream fileOutputStream) {
        this.stream = fileOutputStream;
    }

    // Leaves the wrapped stream open.
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // java.io.Flushable
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int i5) throws IOException {
        // Only the low 8 bits of the int are written, as the OutputStream contract requires.
        this.stream.write(i5);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b5) throws IOException {
        // A null array fails here with a Kotlin null-parameter exception before reaching the file
        // stream.
        Intrinsics.checkNotNullParameter(b5, "b");
        this.stream.write(b5);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int i5, int i6) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.stream.write(bytes, i5, i6);
    }
}
