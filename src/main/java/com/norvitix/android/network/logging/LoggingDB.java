/*
 * Keeps a local SQLite log of network text entries, one row per entry holding an autoincrement id,
 * the insert time and the data. SQLiteOpenHelper builds the table on first open through onCreate
 * and rebuilds it through onUpgrade. addLog writes rows, getLog reads them newest first, and
 * clearLog and clearBeforeLog delete either all rows or only older ones. Each method opens the
 * database through the helper itself, so callers need no setup order.
 */
package com.norvitix.android.network.logging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class LoggingDB extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "NETWROK_LOGGING";
    private static final int DATABASE_VERSION = 1;

    private static final String LOG_TABLE_NAME = "Network_log";
    public static final String LOGGING_ID = "_id";
    public static final String TIME = "TIME";
    public static final String DATA = "DATA";


    /**
     * TIME is a TEXT column. addLog fills it with the epoch milliseconds as decimal text, and
     * getLog and clearBeforeLog sort and compare on that text.
     */
    private static final String LOG_TABLE_CREATE = "CREATE TABLE " + LOG_TABLE_NAME + " (" +
            LOGGING_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TIME + " TEXT, " + DATA + " TEXT" +
            ");";
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + LOG_TABLE_NAME;

    public LoggingDB(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public LoggingDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }
    
    public LoggingDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) 
    {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(LOG_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // An upgrade drops the table with all stored rows, then onCreate builds it again empty.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
    
    public void addLog(String data){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TIME,Long.toString(System.currentTimeMillis()));
        values.put(DATA, data);

        // Inserting Row
        db.insert(LOG_TABLE_NAME, null, values);
    } 
    
    public ArrayList<HashMap<String, String>> getLog(){
        SQLiteDatabase db = this.getReadableDatabase();
        
        String[] columns = {LOGGING_ID,TIME,DATA};
        
        // Sorts on TIME descending so the most recent entry comes first. The _id column is
        // selected but not copied into the maps.
        Cursor cursor = db.query(LOG_TABLE_NAME, columns, null, null, null, null, TIME + " DESC");
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // On an empty table the cursor is after the last row at once, so the method returns an
        // empty list, not null.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(TIME, cursor.getString(cursor.getColumnIndex(TIME)));
            map.put(DATA, cursor.getString(cursor.getColumnIndex(DATA)));
            list.add(map); 
        }
        cursor.close();
        return list;
    }
    
    public void clearLog(){
        SQLiteDatabase db = this.getWritableDatabase();
        
        db.delete(LOG_TABLE_NAME,null,null);
    }
    public void clearBeforeLog(long time){
        SQLiteDatabase db = this.getWritableDatabase();
        
        // Deletes every row whose TIME text is less than the decimal text of time. The value is
        // bound as an argument rather than joined into the SQL.
        db.delete(LOG_TABLE_NAME,TIME + "<?",new String[]{""+time});
    }
}
