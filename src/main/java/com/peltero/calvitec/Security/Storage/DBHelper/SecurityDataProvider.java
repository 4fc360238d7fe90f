/*
 * Reads and writes string values in the key_store table, using the field column as a namespace and
 * key_name as the key within it. Each operation gets its database from the shared helper. Each
 * write runs in its own transaction and returns 0 on success, or -1 after logging an exception.
 * Reads return null when nothing is found or the query fails. writeDataItem pairs a read with an
 * insert or an update to act as an upsert, and deleteTable clears a whole namespace.
 */
package com.peltero.calvitec.Security.Storage.DBHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityDataProvider {
  private static final Logger log = LoggerFactory.getLogger(SecurityDataProvider.class);


  /**
   * The three positional values fill field, key_name and key_value in table column order;
   * inserting a pair that already exists breaks the primary key and returns -1.
   */
  private static int insertDataItem(String tab, String kn, String kv) {
    String SQL_INSERT_ENTRIES = "INSERT INTO key_store" +
      " VALUES" +
      " (?, ?, ?);";

    SQLiteDatabase db = SecurityDataDatabaseHelper.getInstance().getWritableDatabase();

    db.beginTransaction();
    try {
      db.execSQL(SQL_INSERT_ENTRIES, new Object[]{tab, kn, kv});
      db.setTransactionSuccessful();
    } catch (Exception e) {
      log.error("insertDataItem", e);
      e.printStackTrace();
      // The finally block still runs, and ending the transaction without marking it successful
      // rolls it back.
      return -1;
    } finally {
      db.endTransaction();
    }
    return 0;
  }

  /**
   * Returns 0 even when no row matches, because execSQL does not report how many rows changed.
   */
  private static int updateDataItem(String tab, String kn, String kv) {
    String SQL_UPDATE_ENTRY = "UPDATE key_store SET" +
      " key_value = ?" +
      " WHERE field = ?" +
      " AND key_name = ?;";

    SQLiteDatabase db = SecurityDataDatabaseHelper.getInstance().getWritableDatabase();

    db.beginTransaction();
    try {
      db.execSQL(SQL_UPDATE_ENTRY, new Object[]{kv, tab, kn});
      db.setTransactionSuccessful();
    } catch (Exception e) {
      log.error("updateDataItem", e);
      e.printStackTrace();
      return -1;
    } finally {
      db.endTransaction();
    }
    return 0;
  }

  public static int createTable(String tab) {
    return 0;
  }

  /**
   * Chooses insert or update by whether readDataItem finds a value. readDataItem also returns null
   * when its query throws, so an existing row can then reach the insert and come back as -1.
   */
  public static int writeDataItem(String tab, String kn, String kv) {
    String ov = readDataItem(tab, kn);
    int result;

    if (ov == null) {
      log.debug("[ new  ] No key with same name found, create new entry and store key value");
      result = insertDataItem(tab, kn, kv);

    } else {
      log.debug("[update] Key with same name found, overwrite entry with new key value");
      result = updateDataItem(tab, kn, kv);

    }
    return result;
  }


  public static String readDataItem(String tab, String kn) {
    String[] projection = {
      "key_value"
    };

    String selection = "field = ? AND key_name = ?";
    String[] selectionArgs = {tab, kn};

    String ret = null;

    SQLiteDatabase db = SecurityDataDatabaseHelper.getInstance().getReadableDatabase();

    try {
      Cursor cursor = db.query(
        "key_store",
        projection,
        selection,
        selectionArgs,
        null,
        null,
        null
      );

      if (cursor == null) {
        return null;
      }

      // Closes the cursor on every path; only the first matching row is read, and the primary key
      // allows at most one.
      try (cursor) {
        if (cursor.moveToFirst()) {
          ret = cursor.getString(0);
        }
      }
    } catch (Exception e) {
      log.error("readDataItem", e);
      e.printStackTrace();
    }
    return ret;
  }

  public static int deleteDataItem(String tab, String kn) {

    String SQL_DELETE_ENTRY = "DELETE FROM key_store" +
      " WHERE field = ?" +
      " AND key_name = ?;";

    SQLiteDatabase db = SecurityDataDatabaseHelper.getInstance().getWritableDatabase();

    db.beginTransaction();
    try {
      db.execSQL(SQL_DELETE_ENTRY, new Object[]{tab, kn});
      db.setTransactionSuccessful();
    } catch (Exception e) {
      log.error("deleteDataItem", e);
      e.printStackTrace();
      return -1;
    } finally {
      db.endTransaction();
    }
    return 0;
  }

  /**
   * Removes every key stored under the given field in one statement; a field with no rows still
   * returns 0.
   */
  public static int deleteTable(String tab) {

    String SQL_DELETE_TABLE = "DELETE FROM key_store WHERE field = ?;";

    SQLiteDatabase db = SecurityDataDatabaseHelper.getInstance().getWritableDatabase();

    db.beginTransaction();
    try {
      db.execSQL(SQL_DELETE_TABLE, new Object[]{tab});
      db.setTransactionSuccessful();
    } catch (Exception e) {
      log.error("deleteTable", e);
      e.printStackTrace();
      return -1;
    } finally {
      db.endTransaction();
    }
    return 0;
  }

}
