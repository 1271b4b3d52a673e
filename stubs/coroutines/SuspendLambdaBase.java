// Stand-in for Kotlin's SuspendLambda: hands on to it.
package coroutines;

import continuations.ContinuationHandle;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda implements ContinuationHandle {
    public SuspendLambdaBase(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public ContinuationHandle create(Object value, ContinuationHandle completion) {
        Object created = super.create(value, completion);
        return (ContinuationHandle) created;
    }
}
