/*
 * Stores audit messages in a local SQLite table and tags each row with an HMAC-SHA256 so later
 * reads can tell whether the text still matches its tag. The key lives in the Android Keystore
 * under a fixed alias. It is fetched or generated once, while the helper is constructed, and every
 * insert and read recomputes tags with it. Rows move through a flag: insertLog adds them with flag
 * 0, and getUnuploadedLogs returns the flag-0 rows with a verify result. updateLogStatus sets flag
 * 1 by id, and deleteUploadedLogs removes the flag-1 rows. Callers therefore mark rows before
 * deleting them, or the delete finds nothing.
 */
package com.peltero.calvitec.Logger.AuditDBHelper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.io.PrintWriter
import java.io.StringWriter
import java.security.KeyStore
import java.util.Base64

import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

import org.slf4j.LoggerFactory

/**
 * Renders the full stack trace into one string so it fits in a single log message.
 */
fun Exception.traceEncode(): String {
   return StringWriter().apply { printStackTrace(PrintWriter(this)) }.toString()
}

class AuditLogDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION)  {

    companion object {
        const val DATABASE_NAME = "audit_log.db"
        private const val DATABASE_VERSION = 1
        private const val TABLE_AUDIT_LOG = "audit_log"

        private const val COLUMN_ID = "id"
        private const val COLUMN_LOG = "log"
        private const val COLUMN_HMAC = "hmac"
        private const val COLUMN_IS_UPLOADED = "is_up"

        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val HMAC_ALGORITHM = "HmacSHA256"
        private const val HMAC_KEY_ALIAS = "msAuditLogHmacKey"
    }

    /**
     * Must stay above key: property initializers run in order, and getOrCreateMacKey logs through
     * this field.
     */
    private val logger = LoggerFactory.getLogger(javaClass)
    /**
     * A keystore failure here makes the helper's constructor throw.
     */
    private val key = getOrCreateMacKey()


    private fun getOrCreateMacKey(): SecretKey {
        // Locks on the class object, shared by all instances, so concurrent constructions cannot
        // both pass the alias check and each generate a key.
        synchronized(this.javaClass) {
            try {
                val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
                // The Android Keystore must be loaded before any lookup; it takes no stream or
                // password, hence null.
                keyStore.load(null)
                if (keyStore.containsAlias(HMAC_KEY_ALIAS)) {
                    logger.info(
                        "$HMAC_KEY_ALIAS exist and now read the key"
                    )
                    val secretKeyEntry =
                        keyStore.getEntry(HMAC_KEY_ALIAS, null) as KeyStore.SecretKeyEntry
                    return secretKeyEntry.secretKey
                } else {
                    logger.info(
                        "$HMAC_KEY_ALIAS does not exist. run keystore to generate the key"
                    )
                    val keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
                        ANDROID_KEYSTORE
                    )
                    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                        HMAC_KEY_ALIAS,
                        KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setKeySize(256)
                        .setRandomizedEncryptionRequired(false)

                    // Only on API 28 and later is the key also limited to SHA-256 digests; older
                    // releases skip both settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        keyGenParameterSpec.setDigests(KeyProperties.DIGEST_SHA256)
                            .setUserAuthenticationRequired(false)
                    }

                    keyGenerator.init(keyGenParameterSpec.build())
                    return keyGenerator.generateKey()
                }
            } catch (e: Exception) {
                logger.error(
                    "$HMAC_KEY_ALIAS key reading or create exception ${e.traceEncode()}"
                )
                throw RuntimeException("Error generating HMAC key", e)
            }
        }
    }

    /**
     * Builds a fresh Mac for each call, so calls share no Mac state. The output is standard Base64
     * with padding, so a 32-byte SHA-256 tag becomes 44 characters.
     */
    private fun calcHmac(message: String): String {
        try {
            val mac = Mac.getInstance(HMAC_ALGORITHM)
            mac.init(key)

            return Base64.getEncoder()
                .encodeToString(mac.doFinal(message.toByteArray()))

        } catch (e: Exception) {
            logger.error("$HMAC_KEY_ALIAS HMAC error ${e.traceEncode()}")
            throw RuntimeException("Error calculating HMAC", e)
        }
    }

    //Table audit_log create statement
    private val CREATE_TABLE_AUDIT_LOG = """
        CREATE TABLE $TABLE_AUDIT_LOG (
            $COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT,
            $COLUMN_LOG TEXT,
            $COLUMN_HMAC TEXT,
            $COLUMN_IS_UPLOADED INTEGER
        )
    """.trimIndent()

    /**
     * Called by SQLiteOpenHelper only when the database file has no schema yet. A SQLiteException
     * from the CREATE is ignored. AUTOINCREMENT keeps ids from being reused after deletes.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.let {
            logger.debug("create database")
            try {
                db.execSQL(CREATE_TABLE_AUDIT_LOG)
            } catch (_: SQLiteException) {
            }
        }

    }

    /**
     * Drops every stored row, including rows not yet uploaded, before recreating the empty table.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.let {
            db.execSQL("DROP TABLE IF EXISTS $TABLE_AUDIT_LOG")
            onCreate(it)
        }
    }

    /**
     * The tag is computed over the message text alone, so the id and the upload flag are not part
     * of it.
     */
    fun insertLog(message: String) {
        // use closes the database when the block ends; the next call to writableDatabase or
        // readableDatabase opens it again.
        writableDatabase.use { db ->
            val hmac = calcHmac(message)
            val values = ContentValues().apply {
                put(COLUMN_LOG, message)
                put(COLUMN_HMAC, hmac)
                put(COLUMN_IS_UPLOADED, 0) // 0 for false
            }
            db.insert(TABLE_AUDIT_LOG, null, values)
        }
    }

    fun getUnuploadedLogs(): List<AuditLog> {
        val unuploadedLogs = mutableListOf<AuditLog>()
        readableDatabase.use { db ->
            val cursor = db.rawQuery("SELECT * FROM $TABLE_AUDIT_LOG WHERE $COLUMN_IS_UPLOADED = 0", null)
            if (cursor.moveToFirst()) {
                do {
                    // Read as a string because AuditLog.id is a String and updateLogStatus binds
                    // it back as a query argument.
                    val id = cursor.getString(cursor.getColumnIndex(COLUMN_ID))
                    val log = cursor.getString(cursor.getColumnIndex(COLUMN_LOG))
                    val hmac = cursor.getString(cursor.getColumnIndex(COLUMN_HMAC))
                    // Recomputes the tag and compares it with the stored one. If the text in the
                    // file was edited after the insert, the strings differ and verify is false.
                    // Such rows are still returned.
                    val verify = calcHmac(log) == hmac

                    unuploadedLogs.add(AuditLog(id, log, hmac, verify))
                } while (cursor.moveToNext())
            }
            cursor.close()
            logger.info("reading un-uploaded logs with number = ${unuploadedLogs.size}")
        }
        return unuploadedLogs
    }

    /**
     * Runs one UPDATE per entry, matched by id. Ids with no row change nothing, an empty list runs
     * no updates, and the verify value is not consulted.
     */
    fun updateLogStatus(logs: List<AuditLog>) {
        writableDatabase.use { db ->
            logger.info("update log status with number = ${logs.size}")
            logs.forEach { log: AuditLog ->
                val values = ContentValues().apply {
                    put(COLUMN_IS_UPLOADED, 1) // 1 for true
                }
                db.update(TABLE_AUDIT_LOG, values, "$COLUMN_ID = ?", arrayOf(log.id))
            }
        }
    }

    /**
     * Removes every row flagged 1, whichever call set the flag.
     */
    fun deleteUploadedLogs() {
        writableDatabase.use { db ->
            db.delete(TABLE_AUDIT_LOG, "$COLUMN_IS_UPLOADED = 1", null)
            logger.debug("upload task is triggered . run uploads")
        }
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        logger.info("database is on open now")
    }

    /**
     * The use blocks above close only the database object, not the helper, so they do not pass
     * through this override.
     */
    override fun close() {
        super.close()
        logger.error("data base is closed as for reasons")
    }

}
