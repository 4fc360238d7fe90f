/*
 * Keeps one shared SQLite helper for the security_data.db file, whose key_store table holds text
 * values addressed by a field and key name pair; callers reach the database through getInstance.
 */
package com.peltero.calvitec.Security.Storage.DBHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltero.calvitec.Utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityDataDatabaseHelper extends SQLiteOpenHelper {
  public static final String DATABASE_NAME = "security_data.db";
  private static final Logger log = LoggerFactory.getLogger(SecurityDataDatabaseHelper.class);
  private static final int DATABASE_VERSION = 1;
  /**
   * Set lazily by getInstance and shared by every caller that goes through it.
   */
  private static SecurityDataDatabaseHelper sInstance;

  /**
   * Builds the helper on the first call from the application context, and takes the class lock
   * only while the instance is still null, so two first callers create just one helper.
   */
  public static SecurityDataDatabaseHelper getInstance() {
    if (sInstance == null) {
      synchronized (SecurityDataDatabaseHelper.class) {
        if (sInstance == null) {
          sInstance = new SecurityDataDatabaseHelper(ContextUtils.getApplicationContext());
        }
      }
    }
    return sInstance;
  }

  public SecurityDataDatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {

    // Runs only when the database file is new; the composite primary key allows one key_value for
    // each field and key_name pair.
    db.execSQL(

      "CREATE TABLE key_store" + " (" +
        "field TEXT NOT NULL," +
        "key_name TEXT NOT NULL," +
        "key_value TEXT NOT NULL, " +
        "PRIMARY KEY(field, key_name)" +
        ");"

    );

    log.info("create table: done.");

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // not used
  }

}
