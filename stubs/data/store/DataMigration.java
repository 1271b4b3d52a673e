// Stand-in for AndroidX DataStore's DataMigration: one suspending migration step.
package data.store;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object migrate(Object data, Continuation continuation);
}
