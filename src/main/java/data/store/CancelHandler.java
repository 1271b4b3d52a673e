package data.store;

import java.util.concurrent.CancellationException;

import core.UnitValue;
import deferred.CompletableImpl;
import functions.TwoArgFunction;
import runtime.Checks;
import runtime.LambdaBase;

public final class CancelHandler extends LambdaBase implements TwoArgFunction {
    public static final CancelHandler INSTANCE = new CancelHandler(2);

    public CancelHandler(int arity) {
        super(arity);
    }

    /**
     * Only an UpdateMessage is completed; other messages are left untouched. A null error becomes
     * a CancellationException, so the completable is always failed with a non-null cause.
     */
    @Override
    public final Object invoke(Object obj, Object error) {
        StoreMessage msg = (StoreMessage) obj;
        Throwable th = (Throwable) error;
        Checks.notNullParameter("msg", msg);
        if (msg instanceof UpdateMessage) {
            UpdateMessage update = (UpdateMessage) msg;
            if (th == null) {
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            ((CompletableImpl) update.continuation).completeExceptionally(th);
        }
        return UnitValue.INSTANCE;
    }
}
