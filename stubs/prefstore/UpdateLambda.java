// Stand-in for PreferenceDataStore's updateData lambda: runs the transform on the current preferences.
package prefstore;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public class UpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transform;
    public final Object current;

    public UpdateLambda(Function2 transform, Continuation continuation) {
        this(transform, continuation, null);
    }

    private UpdateLambda(Function2 transform, Continuation continuation, Object current) {
        super(2, continuation);
        this.transform = transform;
        this.current = current;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new UpdateLambda(transform, completion, value);
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return ((UpdateLambda) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return transform.invoke(current, this);
    }
}
