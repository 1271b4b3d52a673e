// Stand-in for core's CancellationSignal.OnCancelListener (onCancel).
package signals;

public interface MenuCallback {
    void cancel();
}
