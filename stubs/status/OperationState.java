// Stand-in for WorkManager's Operation.State; a plain instance is IN_PROGRESS.
package status;

public class OperationState {
}
