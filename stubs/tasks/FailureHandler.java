// Stand-in for GMS Tasks' Continuation under another method name: then hands on to resolveAppSetId.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface FailureHandler extends Continuation<Object, Object> {
    Object resolveAppSetId(Task<Object> task) throws Exception;

    @Override
    default Object then(Task<Object> task) throws Exception {
        return resolveAppSetId(task);
    }
}
