package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database, which is built on first use from the statements in
 * assets/marriage.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1. onUpgrade does nothing, so a higher version would leave existing tables as
        // they are.
        super(context, "marriage.db", null, 1);
        this.context = context;
    }

    /**
     * Runs the file's statements in order; they are separated by semicolons, and the file holds
     * no other semicolons.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("marriage.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";")) {
            while (scanner.hasNext()) {
                // Trimming drops the line breaks around each statement, and the empty piece after
                // the last semicolon is skipped.
                String statement = scanner.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // A failure here aborts creation before the version is stored, so onCreate runs again
            // on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
