// Stand-in for kotlinx's Mutex: hands on to a real one.
package async;

import continuations.ContinuationHandle;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class AsyncLock {
    public final Mutex mutex = MutexKt.Mutex(false);

    public Object lock(Object owner, ContinuationHandle continuation) {
        return mutex.lock(owner, continuation);
    }
}
