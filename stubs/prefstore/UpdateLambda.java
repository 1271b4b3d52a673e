// Stand-in for PreferenceDataStore's updateData lambda: runs the transform on the current preferences.
package prefstore;

import continuations.ContinuationHandle;
import core.UnitValue;
import coroutines.SuspendLambdaBase;
import functions.Lambda2;
import results.Results;

public class UpdateLambda extends SuspendLambdaBase implements Lambda2 {
    public final Lambda2 transform;
    public final Object current;

    public UpdateLambda(Lambda2 transform, coroutine.ContinuationHandle continuation) {
        this(transform, (ContinuationHandle) continuation, null);
    }

    private UpdateLambda(Lambda2 transform, ContinuationHandle continuation, Object current) {
        super(2, continuation);
        this.transform = transform;
        this.current = current;
    }

    @Override
    public ContinuationHandle create(Object value, ContinuationHandle completion) {
        return new UpdateLambda(transform, completion, value);
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return ((UpdateLambda) create(preferences, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        return transform.invoke(current, this);
    }
}
