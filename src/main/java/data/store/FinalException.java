package data.store;

import runtime.Checks;

public final class FinalException extends StoreState {
    public final Throwable cause;

    /**
     * The cause must be non-null; Checks rejects null before it is stored.
     */
    public FinalException(Throwable th) {
        Checks.notNullParameter("finalException", th);
        this.cause = th;
    }
}
