// Stand-in for kotlinx's CompletableDeferredImpl: hands on to a real CompletableDeferred.
package deferred;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class CompletableImpl implements Completable {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    public boolean completeExceptionally(Throwable exception) {
        return deferred.completeExceptionally(exception);
    }
}
