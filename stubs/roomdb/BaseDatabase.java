// Stand-in for Room's RoomDatabase: runs bound queries on an open SQLite database, never on the main thread.
package roomdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class BaseDatabase {
    public final SQLiteDatabase database;

    public BaseDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread.");
        }
    }

    public Cursor query(BoundQuery query) {
        return database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
