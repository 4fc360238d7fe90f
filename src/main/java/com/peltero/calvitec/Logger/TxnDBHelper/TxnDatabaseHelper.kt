/*
 * Keeps text log messages in a SQLite table, each with an uploaded flag, so they can be sent
 * elsewhere in batches. insertLog adds rows with the flag at 0. getNotUploadedLogs reads those
 * rows into TxnLog objects. updateLogStatus sets the flag to 1 for the given ids, and
 * deleteUploadedLogs then removes every flagged row, so callers run these three in that order.
 * Each of these methods closes its database handle when it finishes.
 */
package com.peltero.calvitec.Logger.TxnDBHelper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import java.io.PrintWriter
import java.io.StringWriter

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TxnDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val logger: Logger = LoggerFactory.getLogger(javaClass)

    companion object {
        const val DATABASE_NAME = "txn_log.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_TXN_LOG = "audit_log"
        private const val COLUMN_ID = "id"
        private const val COLUMN_TXN = "log"
        private const val COLUMN_IS_UPLOADED = "is_up"
    }

    /**
     * The id column gives each row its own increasing key, and the is_up column holds 0 for
     * pending rows or 1 for uploaded ones.
     */
    private val CREATE_TABLE_TXN_LOG = "CREATE TABLE $TABLE_TXN_LOG (\n" +
            "    $COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
            "    $COLUMN_TXN TEXT,\n" +
            "    $COLUMN_IS_UPLOADED INTEGER\n" +
            ")"

    override fun onCreate(db: SQLiteDatabase?) {
        if (db != null) {
            //if database created , this block will be triggered
            logger.debug("create database")
            try {
                db.execSQL(CREATE_TABLE_TXN_LOG)
            } catch (e: SQLiteException) {
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        //Handle database upgrades
        if (db != null) {
            // On a version change the table is dropped and rebuilt, so any row not yet uploaded is
            // lost.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_TXN_LOG")
            onCreate(db)
        }
    }

    fun insertLog(
        message: String,
    ) {
        this.writableDatabase.use {
            val values = ContentValues()
            values.put(COLUMN_TXN, message)
            // New rows start at 0 so that the next getNotUploadedLogs call returns them.
            values.put(COLUMN_IS_UPLOADED, 0)
            it.insert(TABLE_TXN_LOG, null, values)
        }
    }

    fun getNotUploadedLogs(): List<TxnLog> {
        val logList = mutableListOf<TxnLog>()
        this.readableDatabase.use { db ->
            val cursor = db.rawQuery("SELECT * FROM $TABLE_TXN_LOG WHERE $COLUMN_IS_UPLOADED = 0", null)
            if (cursor.moveToFirst()) {
                do {
                    // The id is read as text because TxnLog.id is a String, and updateLogStatus
                    // binds it back as a query argument.
                    val id = cursor.getString(cursor.getColumnIndex(COLUMN_ID))
                    val txnLog = cursor.getString(cursor.getColumnIndex(COLUMN_TXN))
                    // If a row's log column is null, this throws a NullPointerException.
                    val log = TxnLog(id!!, txnLog!!)
                    logList.add(log)
                } while (cursor.moveToNext())
            }
            cursor.close()
            logger.info("reading un-uploaded logs with number = ${logList.size}")
        }
        return logList
    }

    fun updateLogStatus(list: List<TxnLog>) {
        this.writableDatabase.use { db ->
            logger.info("update log status with number = ${list.size}")
            // This runs one update per entry, so an empty list changes nothing and an id with no
            // matching row is skipped.
            list.forEach { log ->
                val values = ContentValues()
                values.put(COLUMN_IS_UPLOADED, 1)
                db.update(TABLE_TXN_LOG, values, "$COLUMN_ID = ?", arrayOf(log.id))
            }
        }
    }

    fun deleteUploadedLogs() {
        this.writableDatabase.use { db ->
            db.delete(TABLE_TXN_LOG, "$COLUMN_IS_UPLOADED = 1", null)
            logger.debug("upload task is triggered . run uploads")
        }
    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        logger.info("database is on open now")
    }

    override fun close() {
        super.close()
        logger.error("data base is closed as for reasons")
    }
}

// Returns the full stack trace of the exception as a string.
fun Exception.traceEncode(): String {
    // The stack trace is printed into an in-memory buffer and returned as one string.
    val writer = StringWriter()
    this.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
