// Stand-in for GMS Tasks' OnCompleteListener under another method name: onComplete hands on to onTaskComplete.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface TaskListener extends OnCompleteListener<Object> {
    void onTaskComplete(Task<Object> task);

    @Override
    default void onComplete(Task<Object> task) {
        onTaskComplete(task);
    }
}
