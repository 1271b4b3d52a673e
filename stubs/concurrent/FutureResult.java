// Stand-in for Guava's ListenableFuture: a future that runs listeners when done.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface FutureResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
