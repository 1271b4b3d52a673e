// Stand-in for Kotlin's CoroutineContext: hands on to it.
package continuations;

import kotlin.coroutines.CoroutineContext;

public interface CallContext extends CoroutineContext {
}
