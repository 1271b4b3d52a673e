// Stand-in for Room's EntityInsertionAdapter of WorkManager's DAOs: the database it writes to and its mode.
package adapters;

import roomdb.BaseDatabase;

public final class InsertAdapter {
    public final BaseDatabase database;
    public final int mode;

    public InsertAdapter(BaseDatabase database, int mode) {
        this.database = database;
        this.mode = mode;
    }
}
