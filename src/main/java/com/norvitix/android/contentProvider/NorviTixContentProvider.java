package com.norvitix.android.contentProvider;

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

/**
 * Rows are addressed only by the exact content URIs below, one per table; the database opens
 * lazily on first read or write.
 */
public class NorviTixContentProvider extends ContentProvider {
    private NorviTixDatabaseHelper dbHelper;
    private SQLiteDatabase database;

    // mapping between Uri and the corresponding table name
    public String getTableName(Uri uri) {
        if (uri.toString().equals(ScreenTrackingColumns.CONTENT_URI.toString())) {
            return "ScreenTracking";
        } else if (uri.toString().equals(EventTrackingColumns.CONTENT_URI.toString())) {
            return "EventTracking";
        } else if (uri.toString().equals(NotificationsColumns.CONTENT_URI.toString())) {
            return "Notifications";
        } else if (uri.toString().equals(LastSyncTimeCallColumns.CONTENT_URI.toString())) {
            return "LastSyncTimeCall";
        } else if (uri.toString().equals(JobsColumns.CONTENT_URI.toString())) {
            return "Jobs";
        } else {
            return "";
        }
    }

    public static final class ScreenTrackingColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.norvitix.ContentProvider/screentracking");
    }

    public static final class EventTrackingColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.norvitix.ContentProvider/eventtracking");
    }

    public static final class NotificationsColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.norvitix.ContentProvider/notifications");
    }

    public static final class LastSyncTimeCallColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.norvitix.ContentProvider/lastSyncTimeCall");
    }

    public static final class JobsColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.norvitix.ContentProvider/jobs");
    }

    static class NorviTixDatabaseHelper extends SQLiteOpenHelper {
        NorviTixDatabaseHelper(Context context) {
            // Any change to this version number runs onUpgrade, which discards all stored rows.
            super(context, "NorviTixDB.db", null, 5501);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            // UNIQUE(DATE_TIME) means two tracking rows with the same timestamp conflict, and the
            // second insert fails.
            database.execSQL(
                    "Create table ScreenTracking( _id INTEGER PRIMARY KEY AUTOINCREMENT, SCREEN_NAME TEXT, DATE_TIME TEXT, STATUS INTEGER , UNIQUE(DATE_TIME));");
            database.execSQL(
                    "Create table EventTracking( _id INTEGER PRIMARY KEY AUTOINCREMENT, EVENT_ACTION TEXT, EVENT_LABEL TEXT, EVENT_CATEGORY TEXT, DATE_TIME TEXT, STATUS INTEGER , UNIQUE(DATE_TIME));");
            database.execSQL(
                    "Create table LastSyncTimeCall( userId TEXT, regionId INTEGER NOT NULL, callType INTEGER, lastSyncTime TEXT ,PRIMARY KEY (callType ,userId ,regionId));");
            database.execSQL(
                    "Create table Notifications( messageId TEXT, userId TEXT, regionId INTEGER, messageTypeId INTEGER, deviceTypeId INTEGER, iconPhotoUrl_full TEXT, iconPhotoUrl_standard TEXT, senderName TEXT, destinationTypeId INTEGER, destinationUrl TEXT, subject TEXT, description TEXT, descriptionPhotoUrl_full TEXT, descriptionPhotoUrl_standard TEXT, publishTime TEXT, eventType INTEGER, poi BLOB, offer BLOB, booking BLOB, review BLOB, userProfile BLOB, isRead INTEGER ,PRIMARY KEY (messageId,regionId,userId));");
            database.execSQL(
                    "Create table Jobs( corpJobId INTEGER NOT NULL, regionId INTEGER NOT NULL, date_time TEXT, PRIMARY KEY (corpJobId ,regionId));");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Tables are dropped first because onCreate uses plain CREATE TABLE, which fails if a
            // table already exists.
            database.execSQL("DROP TABLE IF EXISTS ScreenTracking");
            database.execSQL("DROP TABLE IF EXISTS EventTracking");
            database.execSQL("DROP TABLE IF EXISTS Notifications");
            database.execSQL("DROP TABLE IF EXISTS LastSyncTimeCall");
            database.execSQL("DROP TABLE IF EXISTS Jobs");
            onCreate(database);

        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return this.dbHelper.getWritableDatabase().delete(getTableName(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
        // The handle is kept in a field but fetched again on every insert.
        database = this.dbHelper.getWritableDatabase();
        long rowID = database.insert(getTableName(uri), "", contentvalues);
        // SQLiteDatabase.insert returns -1 on failure, for example a duplicate primary key or
        // DATE_TIME, which reaches the throw below.
        if (rowID > 0) {
            uri = ContentUris.appendId(uri.buildUpon(), rowID).build();
            // Observers of the table URI also hear about the row URI, since it lies beneath the
            // table URI.
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new NorviTixDatabaseHelper(getContext());
        return dbHelper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        qb.setTables(getTableName(uri));
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Lets the cursor's observers hear inserts made through this provider.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs) {
        return this.dbHelper.getWritableDatabase().update(getTableName(uri), contentvalues, selection, selectionArgs);
    }
}
