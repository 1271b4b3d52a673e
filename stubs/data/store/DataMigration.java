// Stand-in for AndroidX DataStore's DataMigration: one suspending migration step.
package data.store;

import continuations.ContinuationHandle;

public interface DataMigration {
    Object migrate(Object data, ContinuationHandle continuation);
}
