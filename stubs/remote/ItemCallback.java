// Stand-in for GMS's RemoteCall: runs a call on a connected client and completes the task source.
package remote;

import com.google.android.gms.tasks.TaskCompletionSource;

import apis.ServiceRequest;

public interface ItemCallback {
    void collectSignals(ServiceRequest client, TaskCompletionSource<Object> source);
}
