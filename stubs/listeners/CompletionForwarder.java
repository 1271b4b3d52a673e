// Stand-in for GMS Tasks' internal forwarder: completes a TaskCompletionSource with a finished task's outcome.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public class CompletionForwarder implements OnCompleteListener<Object> {
    public final TaskCompletionSource<Object> source;
    public final int kind;

    public CompletionForwarder(TaskCompletionSource<Object> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.isCanceled()) {
            source.setException(new CancellationException("Task was cancelled"));
        } else {
            source.setException(task.getException());
        }
    }
}
