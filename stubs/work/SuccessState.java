// Stand-in for WorkManager's Operation.State.SUCCESS.
package work;

import status.OperationState;

public final class SuccessState extends OperationState {
}
