// Stand-in for Kotlin's Continuation: hands on to it.
package continuations;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle extends Continuation<Object> {
}
