// Stand-in for WorkManager's Operation: its first state is IN_PROGRESS.
package work;

import status.OperationState;

public interface TrackedOperation {
    OperationState INITIAL_STATE = new OperationState();
}
