/*
 * Exposes a local SQLite database through a content provider holding screen and event tracking
 * records, notifications, last-sync times and job IDs. Each table has a nested column class whose
 * CONTENT_URI maps back to its table name through getTableName. Every CRUD method resolves the
 * table that way, then hands selections and values straight to SQLite. Writes notify resolver
 * observers, so cursors that query registered on the same URI can refresh. The helper is created
 * in onCreate, and the database itself opens on the first read or write, when the helper builds or
 * rebuilds the schema.
 */
package com.norvitix.android.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import com.norvitix.android.ORMobileServiceCore;

public class NorviTixContentProvider extends ContentProvider {

    private static final String DATABASE_NAME = "NorviTixDB.db";
    /**
     * Any change to this number makes onUpgrade drop and recreate every table, discarding stored
     * rows.
     */
    private static final int DATABASE_VERSION = 5501;

    public static final String AUTHORITY = "com.norvitix.ContentProvider";

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * Column names here must match the SQL in DatabaseHelper.onCreate. TABLE_NAME is private, so
     * outside callers reach the table only through CONTENT_URI.
     */
    public static final class ScreenTrackingColumns implements BaseColumns {
        private static final String TABLE_NAME = "ScreenTracking";
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/screentracking");
        public static final String DATE_TIME = "DATE_TIME";
        public static final String STATUS = "STATUS";
        public static final String SCREEN_NAME = "SCREEN_NAME";
    }

    public static final class EventTrackingColumns implements BaseColumns {
        private static final String TABLE_NAME = "EventTracking";
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/eventtracking");
        public static final String DATE_TIME = "DATE_TIME";
        public static final String STATUS = "STATUS";
        public static final String EVENT_ACTION = "EVENT_ACTION";
        public static final String EVENT_LABEL = "EVENT_LABEL";
        public static final String EVENT_CATEGORY = "EVENT_CATEGORY";
    }

    /**
     * Rows are keyed by messageId, regionId and userId together, and the BLOB columns poi, offer,
     * booking, review and userProfile store raw bytes.
     */
    public static final class NotificationsColumns implements BaseColumns {
        public static final String MESSAGE_ID = "messageId";
        public static final String ICON_PHOTO_URL_STANDARD = "iconPhotoUrl_standard";
        public static final String SENDER_NAME = "senderName";
        public static final String DEVICE_TYPE_ID = "deviceTypeId";
        public static final String SUBJECT = "subject";
        public static final String PUBLISH_TIME = "publishTime";
        public static final String POI = "poi";
        public static final String ICON_PHOTO_URL_FULL = "iconPhotoUrl_full";
        public static final String BOOKING = "booking";
        public static final String REGION_ID = "regionId";
        public static final String DESTINATION_URL = "destinationUrl";
        public static final String EVENT_TYPE = "eventType";
        public static final String DESCRIPTION_PHOTO_URL_FULL = "descriptionPhotoUrl_full";
        public static final String DESCRIPTION = "description";
        public static final String USER_ID = "userId";
        public static final String DESCRIPTION_PHOTO_URL_STANDARD = "descriptionPhotoUrl_standard";
        public static final String USER_PROFILE = "userProfile";
        public static final String DESTINATION_TYPE_ID = "destinationTypeId";
        public static final String OFFER = "offer";
        public static final String MESSAGE_TYPE_ID = "messageTypeId";
        public static final String IS_READ = "isRead";
        public static final String REVIEW = "review";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/notifications");
        private static final String TABLE_NAME = "Notifications";
    }

    /**
     * Keyed by call type, user and region together, so a separate sync time is kept for each
     * combination.
     */
    public static final class LastSyncTimeCallColumns implements BaseColumns {
        public static final String USER_ID = "userId";
        public static final String REGION_ID = "regionId";
        public static final String CALL_TYPE = "callType";
        public static final String LAST_SYNC_TIME = "lastSyncTime";

        private static final String TABLE_NAME = "LastSyncTimeCall";
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/lastSyncTimeCall");
    }

    public static final class JobsColumns implements BaseColumns {
        public static final String CORP_JOB_ID = "corpJobId";
        public static final String REGION_ID = "regionId";
        public static final String DATE_TIME = "date_time";

        private static final String TABLE_NAME = "Jobs";
        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/jobs");
    }

    /**
     * Matches only the exact URI string. A URI with an appended row ID, as returned by insert, or
     * with a query part therefore maps to no table and yields an empty name.
     */
    public String getTableName(Uri uri) {
        if (uri.toString().equals(ScreenTrackingColumns.CONTENT_URI.toString())) {
            return ScreenTrackingColumns.TABLE_NAME;
        } else if (uri.toString().equals(EventTrackingColumns.CONTENT_URI.toString())) {
            return EventTrackingColumns.TABLE_NAME;
        } else if (uri.toString().equals(NotificationsColumns.CONTENT_URI.toString())) {
            return NotificationsColumns.TABLE_NAME;
        } else if (uri.toString().equals(LastSyncTimeCallColumns.CONTENT_URI.toString())) {
            return LastSyncTimeCallColumns.TABLE_NAME;
        } else if (uri.toString().equals(JobsColumns.CONTENT_URI.toString())) {
            return JobsColumns.TABLE_NAME;
        }
        return "";
    }

    /**
     * SQLiteOpenHelper runs onCreate when the database file is new and onUpgrade when the stored
     * version is lower than DATABASE_VERSION. Both happen on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // UNIQUE(DATE_TIME) allows one tracking row per timestamp string. A second insert with
            // the same DATE_TIME fails, db.insert returns -1 and insert throws SQLException.
            db.execSQL("Create table ScreenTracking( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " SCREEN_NAME TEXT, DATE_TIME TEXT, STATUS INTEGER , UNIQUE(DATE_TIME));");
            db.execSQL("Create table EventTracking( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " EVENT_ACTION TEXT, EVENT_LABEL TEXT, EVENT_CATEGORY TEXT, DATE_TIME TEXT" +
                    ", STATUS INTEGER , UNIQUE(DATE_TIME));");
            db.execSQL("Create table LastSyncTimeCall( userId TEXT, regionId INTEGER NOT NULL," +
                    " callType INTEGER, lastSyncTime TEXT ,PRIMARY KEY (callType ,userId ," +
                    "regionId));");

            db.execSQL("Create table Notifications( messageId TEXT, userId TEXT" +
                    ", regionId INTEGER, messageTypeId INTEGER, deviceTypeId INTEGER" +
                    ", iconPhotoUrl_full TEXT, iconPhotoUrl_standard TEXT" +
                    ", senderName TEXT, destinationTypeId INTEGER, destinationUrl TEXT" +
                    ", subject TEXT, description TEXT, descriptionPhotoUrl_full TEXT" +
                    ", descriptionPhotoUrl_standard TEXT, publishTime TEXT" +
                    ", eventType INTEGER, poi BLOB, offer BLOB, booking BLOB" +
                    ", review BLOB, userProfile BLOB, isRead INTEGER" +
                    " ,PRIMARY KEY (messageId,regionId,userId));");

            // A job ID may repeat across regions but appears only once per region.
            db.execSQL("Create table Jobs( corpJobId INTEGER NOT NULL" +
                    ", regionId INTEGER NOT NULL, date_time TEXT" +
                    ", PRIMARY KEY (corpJobId ,regionId));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops rather than migrates, so every tracking, notification, sync and job row is
            // lost on a version change. onCreate then rebuilds the empty schema.
            db.execSQL("DROP TABLE IF EXISTS " + ScreenTrackingColumns.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + EventTrackingColumns.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + NotificationsColumns.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + LastSyncTimeCallColumns.TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + JobsColumns.TABLE_NAME);
            onCreate(db);
        }
    }

    /**
     * A null selection deletes every row of the table. Observers of the table URI are notified
     * when rows are removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.delete(getTableName(uri), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri _uri = null;

        Context context = getContext();
        // The first write may trigger schema creation or upgrade through the helper.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        this.database = db;
        // SQLiteDatabase.insert returns -1 on failure, such as a UNIQUE or PRIMARY KEY conflict,
        // and that ends in the SQLException below.
        long rowID = db.insert(getTableName(uri), "", values);
        // For new row 12 in the jobs table, the returned and notified URI is the jobs URI followed
        // by /12. Observers of the bare table URI receive this only if they registered for
        // descendants.
        if (rowID > 0) {
            _uri = ContentUris.appendId(uri.buildUpon(), rowID).build();
            context.getContentResolver().notifyChange(_uri, null);
        } else {
            throw new SQLException("Failed to insert row into " + uri);
        }
        return _uri;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        } else {
            ORMobileServiceCore.Companion.getOrCreate(context);
            dbHelper = new DatabaseHelper(context);

            return true;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // No WHERE clause is derived from the URI. The caller's selection and projection pass
        // through unchanged, and no grouping is applied.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        qb.setTables(getTableName(uri));
        Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for changes on the same URI that delete and update notify, so a
        // loader watching it requeries after those writes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Like delete, update notifies observers of the table URI when rows change.
        int count = db.update(getTableName(uri), values, selection, selectionArgs);
        // Zero matched rows sends no notification, so observers do not requery after a no-op
        // update.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
