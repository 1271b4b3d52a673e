package data.store;

import kotlin.jvm.internal.Intrinsics;

public final class FinalException extends StoreState {
    public final Throwable cause;

    /**
     * The cause must be non-null; Intrinsics rejects null before it is stored.
     */
    public FinalException(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "finalException");
        this.cause = th;
    }
}
