// Stand-in for kotlinx's CancellableContinuation: a suspended call that is resumed or cancelled.
package coroutines;

import coroutine.ContinuationHandle;

public interface SuspendedCall extends ContinuationHandle {
    boolean cancel(Throwable cause);
}
