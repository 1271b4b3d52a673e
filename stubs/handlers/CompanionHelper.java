// Stand-in for AndroidX DataStore's DataMigrationInitializer companion: runs migrations in turn.
package handlers;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import data.store.DataMigration;

public final class CompanionHelper {
    public final int kind;

    public CompanionHelper(int kind) {
        this.kind = kind;
    }

    /** Runs each DataMigration of migrations (when given) on data. */
    public static Object run(CompanionHelper self, Object migrations, Object data, Continuation continuation) {
        if (migrations instanceof Iterable) {
            for (Object migration : (Iterable<?>) migrations) {
                ((DataMigration) migration).migrate(data, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
