// Stand-in for FirebaseApp: its context and persistence key; a deleted app may not be used.
package appcore;

import android.content.Context;

public final class AppInstance {
    public final Context context;
    private final String persistenceKey;
    public boolean deleted;

    public AppInstance(Context context, String persistenceKey) {
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }
}
