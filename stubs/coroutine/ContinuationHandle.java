// Stand-in for Kotlin's Continuation under a second name: the same as continuations.ContinuationHandle.
package coroutine;

public interface ContinuationHandle extends continuations.ContinuationHandle {
}
