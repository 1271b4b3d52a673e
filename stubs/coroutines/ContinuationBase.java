// Stand-in for Kotlin's ContinuationImpl: hands on to it.
package coroutines;

import continuations.ContinuationHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl implements ContinuationHandle {
    public ContinuationBase(ContinuationHandle completion) {
        super(completion);
    }
}
