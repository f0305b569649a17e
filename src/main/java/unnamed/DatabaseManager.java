package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates or upgrades the app database at start-up.
 */
public final class DatabaseManager {
    private DatabaseManager() {
    }

    /**
     * Opening the database once runs the helper's onCreate or onUpgrade; the caller closes it.
     */
    public static void init(SQLiteOpenHelper helper) {
        // Throws here when the database cannot be opened for writing, so start-up fails early.
        helper.getWritableDatabase();
    }
}
