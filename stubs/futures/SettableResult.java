// Stand-in for WorkManager's SettableFuture: the first set or setException decides it.
package futures;

import concurrent.FutureResult;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class SettableResult<V> extends CompletableFuture<V> implements FutureResult<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
