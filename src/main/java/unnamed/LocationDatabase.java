/*
 * Process-wide access point to a local SQLite file holding a single table of timestamped latitude
 * and longitude rows with a provider column. getInstance creates one instance lazily using
 * double-checked locking. The lock and the volatile field together ensure that only one helper is
 * ever built, even when threads race. The helper opens the database as soon as it is constructed,
 * which runs table creation or upgrade before any query can run.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocationDatabase {

    private static final Object LOCK = new Object();
    private volatile static LocationDatabase instance = null;
    private DatabaseHelper dbHelper;

    public static final String TABLE_NAME = "location_table";
    public static final String DATABASE_NAME = "LocalData.db";

    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LNG = "lng";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_PROVIDE = "provide";

    private LocationDatabase(Context context) {
        initHelper(context);
    }

    /**
     * Only the first call's context is used to open the database. Contexts passed to later calls
     * are ignored.
     */
    public static LocationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocationDatabase(context);
                }
            }
        }
        return instance;
    }

    public static String CREATE_TABLE_SQL =
            "create TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    "_id integer primary key autoincrement," +
                    COLUMN_LAT + " TEXT," +
                    COLUMN_LNG + " TEXT," +
                    COLUMN_TIME + " TEXT," +
                    COLUMN_PROVIDE + " TEXT" + ");";


    public void initHelper(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Runs the raw SQL with no bound arguments. The caller owns the returned cursor and must close
     * it. Returns null if the helper yields no database.
     */
    public Cursor query(String sql) {
        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        if (database != null) {
            return database.rawQuery(sql, null);
        }
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return dbHelper.getReadableDatabase();
    }

    public SQLiteOpenHelper getHelper() {
        return dbHelper;
    }

    class DatabaseHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 12;

        /**
         * Opening a writable database here forces onCreate or onUpgrade to run during construction
         * instead of on first use.
         */
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);
        }

        /**
         * Only databases at version 9 or older get the table created; for example, upgrading from
         * 9 to 12 runs the create statement. Upgrading from 10 or 11 changes nothing. IF NOT
         * EXISTS keeps this harmless when the table already exists.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 9 || oldVersion == 9) {
                db.execSQL(CREATE_TABLE_SQL);
            }
        }

    }


}
