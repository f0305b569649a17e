/*
 * Creates and upgrades the SQLite file linkhome.db through SQLiteOpenHelper. A database file that
 * does not exist yet goes through onCreate, which runs every CREATE statement at the current
 * schema. An existing file with a lower stored version goes through onUpgrade. onUpgrade first
 * handles the steps to versions 2 and 3 directly, then walks a TreeMap of per-version functions in
 * ascending key order, so each later step can rely on tables that earlier steps created. Every
 * step wraps its statements in its own begin, setTransactionSuccessful and end sequence, and the
 * hasColumn probe guards ALTERs whose columns the current CREATE strings may already hold.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

public class LinkHomeDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Schema version numbers; each value from 4 to 12 is also the key under which getMigrations
     * stores the step that reaches it.
     */
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;
    private static final int VERSION_3 = 3;
    private static final int VERSION_4 = 4;
    private static final int VERSION_5 = 5;
    private static final int VERSION_6 = 6;
    private static final int VERSION_7 = 7;
    private static final int VERSION_8 = 8;
    private static final int VERSION_9 = 9;
    private static final int VERSION_10 = 10;
    private static final int VERSION_11 = 11;
    private static final int VERSION_12 = 12;

    /**
     * The no-argument constructor passes VERSION_12, which equals this value, so both must change
     * together when a version is added.
     */
    public static final int DATABASE_VERSION = VERSION_12;

    private static final String DATABASE_NAME = "linkhome.db";

    /**
     * Every table string uses IF NOT EXISTS, so a migration that runs one against a database
     * already holding that table leaves the table and its rows unchanged; only an explicit DROP
     * before it rebuilds the table.
     */
    private static final String CREATE_MESSAGE_ACTION_TABLE = " CREATE TABLE IF NOT EXISTS TB_MESSAGEACTION "
            + "(id INTEGER PRIMARY KEY autoincrement, account TEXT, action INTEGER,"
            + "eventType TEXT, sound INTEGER); ";

    private static final String CREATE_MESSAGE_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS TB_MESSAGECATEGORY "
            + "(id INTEGER PRIMARY KEY autoincrement, familyId TEXT, account TEXT,"
            + "action INTEGER,categoryType TEXT,categoryNameID TEXT, categoryName TEXT, count INTEGER, sound TEXT); ";

    /**
     * This string lists no thumbPath column, so each rebuild of TB_MESSAGE from it
     * (migrateToVersion3, MIGRATION_5) yields a table without the column that addThumbPathColumn
     * adds.
     */
    private static final String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS TB_MESSAGE "
            + "(id INTEGER PRIMARY KEY autoincrement,familyId TEXT,msgType TEXT, familyMsgId TEXT, msgId INTEGER, categoryType TEXT, "
            + "categoryNameID TEXT,categoryName TEXT, aysncFlag TEXT, msgSrcType TEXT, msgSrc TEXT, msgSrcName TEXT,"
            + "msgTime TEXT, msgEvent TEXT, title TEXT, content TEXT, symbolicName TEXT, detailView TEXT,"
            + "appName TEXT, params TEXT, msgState INTEGER, sendState INTEGER);";

    /**
     * Has no IF NOT EXISTS and is executed only from onCreate; running it a second time on the
     * same database would fail because the index name is already taken.
     */
    private static final String CREATE_MESSAGE_INDEX = "CREATE INDEX TB_MESSAGE_INDEX ON TB_MESSAGE (msgId);";

    private static final String CREATE_NOT_READ_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS TB_NOTREADMESSAGE "
            + "(id INTEGER PRIMARY KEY autoincrement,account TEXT,CHATMAXLOCAL TEXT,"
            + "CHATMAXREADED TEXT, ALARMMAXLOCAL TEXT,ALARMMAXREADED TEXT, EVENTMAXLOCAL TEXT,"
            + "EVENTMAXREADED TEXT); ";

    // 上传相关
    private static final String CREATE_UPLOAD_TASK_TABLE = "CREATE TABLE IF NOT EXISTS TB_UPLOAD_TASK ("
            + "id INTEGER PRIMARY KEY autoincrement, uuid TEXT, taskName TEXT,createDate TEXT, pathOfFile TEXT, "
            + "taskSize TEXT, taskCompleteSize TEXT, taskState INTEGER, completeSpeed TEXT, taskTypeFlag INTEGER, "
            + "parentId BIGINT, taskTime TEXT, remoteType INTEGER,fileName TEXT, isContinue INTEGER, downSaveFileName TEXT, "
            + "fileId TEXT, completeSize TEXT, lastTimeForSeconds TEXT, remotePath TEXT, lastUploadTaskId TEXT, "
            + "woFolderId TEXT, woFileType TEXT, woAtomFileId TEXT, familyId TEXT, diskType INTEGER);";

    // 下载相关
    private static final String CREATE_DOWNLOAD_TASK_TABLE = "CREATE TABLE IF NOT EXISTS TB_DOWNLOAD_TASK ("
            + "id INTEGER PRIMARY KEY autoincrement, uuid TEXT, taskName TEXT, createDate TEXT, pathOfFile TEXT, "
            + "taskSize TEXT, taskCompleteSize TEXT,taskState INTEGER, completeSpeed TEXT, taskTypeFlag INTEGER, "
            + "parentId BIGINT, taskTime TEXT,remoteType INTEGER, fileName TEXT, isContinue INTEGER, downSaveFileName TEXT, "
            + "taskAllSize TEXT,lastTimeForDown TEXT, woFileId TEXT, woFileType TEXT, familyId TEXT, diskType INTEGER);";

    private static final String CREATE_ONT_FILE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS TB_ONT_FILE_INFO ("
            + "id INTEGER PRIMARY KEY autoincrement, uuid TEXT,imgId TEXT, info TEXT, createtime TEXT, "
            + "folderId TEXT, fileId TEXT, parentFolderId TEXT, filepath TEXT, folderpath TEXT, "
            + "folderName TEXT, fileName TEXT, selectfiled TEXT,fileSize TEXT, newesttime TEXT, edition TEXT, "
            + "imgUrl TEXT, isFolder TEXT);";

    private static final String CREATE_OMUSER_TABLE = "CREATE TABLE IF NOT EXISTS TB_OMUSER "
            + "(id INTEGER PRIMARY KEY autoincrement, accountId TEXT,sessionId TEXT,destAccount TEXT,phone TEXT,count INTEGER); ";
    private static final String CREATE_LOGIN_ACCOUNT_INFO_TABLE = "CREATE TABLE IF NOT EXISTS TB_LOGIN_ACCOUNT_INFO "
            + "(id INTEGER PRIMARY KEY autoincrement,account TEXT,loginTime TEXT); ";
    /**
     * This table has no id column or primary key, so nothing in the schema prevents duplicate
     * rows.
     */
    private static final String CREATE_UPGRADE_MESSAGE_TABLE =
            "CREATE TABLE IF NOT EXISTS TABLE_UPGRADE_MESSAGE (planId TEXT,name TEXT,startTime TEXT,endTime TEXT," +
                    "receiveTime TEXT,minAndroidSdk TEXT,maxAndroidSdk TEXT,content TEXT,deleted TEXT," +
                    "hasRead TEXT,accountId TEXT); ";
    /**
     * The composite key (id, userAndIp) allows one row per pair; a second insert with the same
     * pair violates the primary key.
     */
    private static final String CREATE_PRODUCT_TABLE = "CREATE TABLE IF NOT EXISTS TB_PRODUCT (id TEXT, userAndIp TEXT, realPrice TEXT,auxiliaryType INTEGER,PRIMARY KEY(id, userAndIp));";

    private static final String CREATE_SCHEME_TABLE = "CREATE TABLE IF NOT EXISTS TB_SCHEME (id TEXT, userAndIp TEXT, type INTEGER, title TEXT, totalArea INTEGER,totalStaNum INTEGER,discount TEXT, rooms TEXT, products TEXT, productTotalPrice TEXT, installPrice TEXT,auxiliaryPrice TEXT, otherPrice TEXT, productTotalGuidePrice TEXT, productDiscountMoney TEXT,totalOtherPrice TEXT, discountMoney TEXT, totalPrice TEXT, username TEXT, company TEXT, phone TEXT, updateTime TEXT, disCountType TEXT, installmentNumber INTEGER, reducedType INTEGER,reducedPrice TEXT, PRIMARY KEY(id, userAndIp));";


    /**
     * Lets the caller choose the file name, cursor factory and version; the migration map only
     * holds steps up to VERSION_12, so a larger version runs no further step.
     */
    public LinkHomeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Opens linkhome.db at VERSION_12 with the default cursor factory; SQLiteOpenHelper compares
     * this number with the version stored in the file to choose between onCreate, onUpgrade or
     * neither.
     */
    public LinkHomeDatabaseHelper(Context context) throws SQLiteException {
        super(context, DATABASE_NAME, null, VERSION_12);
    }

    /**
     * Runs only for a database file that does not exist yet and builds the final schema in one
     * pass, so none of onUpgrade's steps run for it; a table added here must also be created by a
     * new migration for existing installs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_MESSAGE_ACTION_TABLE);
        //消息表
        db.execSQL(CREATE_MESSAGE_TABLE);
        // The index must come after TB_MESSAGE is created because it refers to that table.
        db.execSQL(CREATE_MESSAGE_INDEX);
        //上传任务
        db.execSQL(CREATE_UPLOAD_TASK_TABLE);
        //下载任务
        db.execSQL(CREATE_DOWNLOAD_TASK_TABLE);
        db.execSQL(CREATE_ONT_FILE_INFO_TABLE);
        //未读消息
        db.execSQL(CREATE_NOT_READ_MESSAGE_TABLE);
        //记录登陆者
        db.execSQL(CREATE_LOGIN_ACCOUNT_INFO_TABLE);
        //消息类别表
        db.execSQL(CREATE_MESSAGE_CATEGORY_TABLE);

        db.execSQL(CREATE_OMUSER_TABLE);
        //升级消息
        db.execSQL(CREATE_UPGRADE_MESSAGE_TABLE);
        db.execSQL(CREATE_PRODUCT_TABLE);
        db.execSQL(CREATE_SCHEME_TABLE);
        AppLogger.e(TAG, "db onCreate");
    }

    /**
     * The annotation marks the method as needing API level 24, the level at which
     * java.util.function.Function, the type of each migration step, became available.
     */
    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Two schema steps are handled before the migration map. The 1→2 step adds
        // TB_MESSAGE.thumbPath when the target is 2, or for any larger target when the column is
        // missing, so a rerun never hits a duplicate-column error. The 2→3 step runs for any
        // upgrade from below 3 to a target of 3 or above.
        if (oldVersion == VERSION_1 && (newVersion == VERSION_2 || !hasColumn(db, "TB_MESSAGE", "thumbPath"))) {
            // Example for 1→12: the column is added here, then migrateToVersion3 drops TB_MESSAGE
            // and rebuilds it from CREATE_MESSAGE_TABLE, which lists no thumbPath.
            addThumbPathColumn(db);
        }
        if (oldVersion < VERSION_3 && newVersion >= VERSION_3) {
            migrateToVersion3(db);
        }

        // The map holds only the steps for versions 4 to 12; the two earlier steps have already
        // run above.
        Map<Integer, Function<SQLiteDatabase, Void>> migrations = getMigrations();

        // Always true for the map that getMigrations returns; the cast gives access to the
        // NavigableMap subMap with separate inclusive flags. Example: oldVersion 5 and newVersion
        // 8 give keys 6, 7 and 8, while oldVersion 2 and newVersion 3 give an empty set because
        // step 3 already ran above.
        if (migrations instanceof TreeMap) {
            // migrations above oldVersion up to and including newVersion, in ascending order
            Set<Integer> migrationKeys = ((TreeMap<Integer, Function<SQLiteDatabase, Void>>) migrations).subMap(oldVersion,
                    false, newVersion, true).keySet();

            for (Integer version : migrationKeys) {
                // The keys come from the map itself, so get never returns null here; an exception
                // thrown by a step propagates out of onUpgrade and the remaining steps do not run.
                migrations.get(version).apply(db);
            }
        }
    }

    private static boolean hasColumn(SQLiteDatabase database, String table, String column) {
        // Limit "0" returns no rows but still exposes the column names, which is all
        // getColumnIndex needs; if the table is missing, query throws instead of returning false.
        Cursor cursor = database.query(table, null, null, null, null, null, null, "0");
        boolean hasColumn = false;
        if (cursor != null) {
            // getColumnIndex returns -1 for a name the result set does not contain.
            if (cursor.getColumnIndex(column) != -1) {
                hasColumn = true;
            }
            cursor.close();
        }
        return hasColumn;
    }

    /**
     * Wraps the single ALTER in a transaction that is marked successful only after the statement
     * returns.
     */
    private static void addThumbPathColumn(SQLiteDatabase database) {
        database.beginTransaction();
        database.execSQL("ALTER TABLE TB_MESSAGE ADD COLUMN thumbPath TEXT");
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Rebuilds TB_MESSAGE and discards its rows, adds TB_MESSAGEACTION.sound when it is missing,
     * and creates TB_NOTREADMESSAGE if it is absent, all in one transaction.
     */
    private static void migrateToVersion3(SQLiteDatabase database) {
        database.beginTransaction();
        // Without IF EXISTS this statement throws when TB_MESSAGE is absent.
        database.execSQL("DROP TABLE TB_MESSAGE");
        database.execSQL(CREATE_MESSAGE_TABLE);

        // CREATE_MESSAGE_ACTION_TABLE already includes sound, so a table built from the current
        // string would reject a second ADD COLUMN; the probe skips the ALTER in that case.
        if (!hasColumn(database, "TB_MESSAGEACTION", "sound")) {
            database.execSQL("ALTER TABLE TB_MESSAGEACTION ADD COLUMN sound INTEGER");
        }

        database.execSQL(CREATE_NOT_READ_MESSAGE_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Step to version 4: creates TB_LOGIN_ACCOUNT_INFO. Each step returns null only because
     * Function<SQLiteDatabase, Void> must return a value.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_4 = database -> {
        database.beginTransaction();
        database.execSQL(CREATE_LOGIN_ACCOUNT_INFO_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    /**
     * Step to version 5: rebuilds TB_MESSAGE, losing stored messages, so its columns match the
     * current string, then adds TB_MESSAGECATEGORY.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_5 = database -> {
        database.beginTransaction();
        database.execSQL("DROP TABLE TB_MESSAGE");
        database.execSQL(CREATE_MESSAGE_TABLE);
        database.execSQL(CREATE_MESSAGE_CATEGORY_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    /**
     * Step to version 6: drops and recreates both task tables, so every stored upload and download
     * row is removed.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_6 = database -> {
        database.beginTransaction();
        database.execSQL("DROP TABLE TB_UPLOAD_TASK");
        database.execSQL("DROP TABLE TB_DOWNLOAD_TASK");
        database.execSQL(CREATE_UPLOAD_TASK_TABLE);
        database.execSQL(CREATE_DOWNLOAD_TASK_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    /**
     * Step to version 7: adds TB_OMUSER.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_7 = database -> {
        database.beginTransaction();
        database.execSQL(CREATE_OMUSER_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    /**
     * Step to version 8: creates TABLE_UPGRADE_MESSAGE from the current string.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_8 = database -> {
        database.beginTransaction();
        database.execSQL(CREATE_UPGRADE_MESSAGE_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    private static final Function<SQLiteDatabase, Void> MIGRATION_9 = database -> {
        database.beginTransaction();
        // The column added here is already part of CREATE_UPGRADE_MESSAGE_TABLE. A table that
        // MIGRATION_8 created in the same upgrade run therefore already has accountId when this
        // statement executes, so the column is added only when it is missing.
        if (!hasColumn(database, "TABLE_UPGRADE_MESSAGE", "accountId")) {
            database.execSQL("alter table TABLE_UPGRADE_MESSAGE ADD accountId TEXT");
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };
    /**
     * Step to version 10: creates TB_PRODUCT and TB_SCHEME. It must run before MIGRATION_11, whose
     * plain DROP statements throw if these tables are missing, and ascending key order guarantees
     * that within one run. Example: upgrading 9→12 creates the tables here, drops and recreates
     * them at 11, and at 12 every probe finds its column, so no ALTER runs.
     */
    private static final Function<SQLiteDatabase, Void> MIGRATION_10 = database -> {
        database.beginTransaction();
        database.execSQL(CREATE_PRODUCT_TABLE);
        database.execSQL(CREATE_SCHEME_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };
    private static final Function<SQLiteDatabase, Void> MIGRATION_11 = database -> {
        database.beginTransaction();
        // This recreates TB_PRODUCT and TB_SCHEME from the current CREATE statements, which
        // already contain the columns MIGRATION_12 adds. MIGRATION_12 therefore adds each
        // column only when it is missing.
        database.execSQL("DROP TABLE TB_PRODUCT");
        database.execSQL("DROP TABLE TB_SCHEME");
        database.execSQL(CREATE_PRODUCT_TABLE);
        database.execSQL(CREATE_SCHEME_TABLE);
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    private static final Function<SQLiteDatabase, Void> MIGRATION_12 = database -> {
        database.beginTransaction();
        // This step adds auxiliaryType, installmentNumber, reducedType and reducedPrice to
        // TB_PRODUCT and TB_SCHEME where missing. Each ALTER adds exactly one column.
        if (!hasColumn(database, "TB_PRODUCT", "auxiliaryType")) {
            database.execSQL("alter table TB_PRODUCT ADD auxiliaryType INTEGER");
        }
        if (!hasColumn(database, "TB_SCHEME", "installmentNumber")) {
            database.execSQL("alter table TB_SCHEME ADD installmentNumber INTEGER");
        }
        if (!hasColumn(database, "TB_SCHEME", "reducedType")) {
            database.execSQL("alter table TB_SCHEME ADD reducedType INTEGER");
        }
        if (!hasColumn(database, "TB_SCHEME", "reducedPrice")) {
            database.execSQL("alter table TB_SCHEME ADD reducedPrice TEXT");
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        return null;
    };

    // keyed by the version each migration upgrades to
    private static Map<Integer, Function<SQLiteDatabase, Void>> getMigrations() {
        // A new TreeMap on each call keeps the keys sorted, which onUpgrade relies on both for
        // subMap and for running steps in order; a new version needs an entry here under its own
        // number.
        Map<Integer, Function<SQLiteDatabase, Void>> map = new TreeMap<>();

        map.put(VERSION_4, MIGRATION_4);
        map.put(VERSION_5, MIGRATION_5);
        map.put(VERSION_6, MIGRATION_6);
        map.put(VERSION_7, MIGRATION_7);
        map.put(VERSION_8, MIGRATION_8);
        map.put(VERSION_9, MIGRATION_9);
        map.put(VERSION_10, MIGRATION_10);
        map.put(VERSION_11, MIGRATION_11);
        map.put(VERSION_12, MIGRATION_12);

        return map;
    }

    /**
     * A static field is initialized when the class loads, so onCreate can use it even though it is
     * declared last.
     */
    private static final String TAG = LinkHomeDatabaseHelper.class.getSimpleName();
}
