package unnamed;

import android.database.Cursor;

import java.math.BigDecimal;

/**
 * Provide access methods for database cursor values.
 * With these methods, a default value is returned when the cursor is null or the column does not exist.
 */
public final class CursorValues {

    /**
     * Cursor.getColumnIndex returns -1 for an unknown column, so any index above this one is
     * valid.
     */
    private static final int NO_COLUMN_INDEX = -1;

    private CursorValues() {
        // Prevents instantiation
    }

    /**
     * Get Cursor String value if the Key exists in the Cursor, otherwise return default value.
     *
     * @param cursor the Cursor object which provide the value
     * @param key    the key for the value
     * @return if the Key exists in the Cursor, return the String value, otherwise return default value(empty String)
     */
    public static String getStringOrEmpty(Cursor cursor, String key) {
        // A null cursor or absent column yields the empty string, never null from this path.
        return getStringOrDefault(cursor, key, "");
    }

    /**
     * Get Cursor String value if the Key exists in the Cursor, otherwise return default value.
     *
     * @param cursor       the Cursor object which provide the value
     * @param key          the key for the value
     * @param defaultValue default String value(if the cursor is null or the key does not exist)
     * @return if the Key exists in the Cursor, return the String value, otherwise return default value
     */
    public static String getStringOrDefault(Cursor cursor, String key, String defaultValue) {
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(key);
            if (columnIndex > NO_COLUMN_INDEX) {
                // A column that exists but holds SQL NULL goes to Cursor.getString, so the default
                // is not applied then.
                return cursor.getString(columnIndex);
            }
        }
        return defaultValue;
    }

    /**
     * Get Cursor int value if the Key exists in the Cursor, otherwise return default value.
     *
     * @param cursor the Cursor object which provide the value
     * @param key    the key for the value
     * @return if the Key exists in the Cursor, return the Int value, otherwise return default value(0)
     */
    public static int getIntOrZero(Cursor cursor, String key) {
        return getIntOrDefault(cursor, key, 0);
    }

    /**
     * Get Cursor int value if the Key exists in the Cursor, otherwise return default value.
     *
     * @param cursor       the Cursor object which provide the value
     * @param key          the key for the value
     * @param defaultValue default int value(if the cursor is null or the key does not exist)
     * @return if the Key exists in the Cursor, return the int value, otherwise return default value
     */
    public static int getIntOrDefault(Cursor cursor, String key, int defaultValue) {
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(key);
            if (columnIndex > NO_COLUMN_INDEX) {
                // A present column with a NULL value is read by Cursor.getInt, not replaced by the
                // default.
                return cursor.getInt(columnIndex);
            }
        }
        return defaultValue;
    }

    /**
     * Get Cursor BigDecimal value if the Key exists in the Cursor, otherwise return default value.
     *
     * @param cursor the Cursor object which provide the value
     * @param key    the key for the value
     * @return if the Key exists in the Cursor, return the BigDecimal value, otherwise return a BigDecimal of 0.
     */
    public static BigDecimal getBigDecimal(Cursor cursor, String key) {
        // Falls back to "0" so a missing column gives BigDecimal zero; a present column with a
        // non-numeric or null string makes this constructor throw.
        return new BigDecimal(getStringOrDefault(cursor, key, "0"));
    }
}
