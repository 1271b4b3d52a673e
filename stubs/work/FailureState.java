// Stand-in for WorkManager's Operation.State.FAILURE with its cause.
package work;

import status.OperationState;

public final class FailureState extends OperationState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
