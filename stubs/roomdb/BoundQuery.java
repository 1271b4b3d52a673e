// Stand-in for Room's RoomSQLiteQuery: SQL and its arguments (1-based), bound when the query runs.
package roomdb;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public final class BoundQuery {
    public final String sql;
    private final String[] arguments;

    private BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.arguments = new String[argCount];
    }

    /**
     * Unlike Room's pooled queries, acquire always builds a new one here and release just clears
     * arguments.
     */
    public static BoundQuery acquire(String sql, int argCount) {
        return new BoundQuery(sql, argCount);
    }

    public void bindNull(int index) {
        arguments[index - 1] = null;
    }

    public void bindString(String value, int index) {
        arguments[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, arguments[i]);
            }
        }
    }

    public void release() {
        Arrays.fill(arguments, null);
    }
}
