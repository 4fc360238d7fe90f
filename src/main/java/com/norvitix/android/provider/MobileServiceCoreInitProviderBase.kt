/*
 * A content provider that serves no data and exists to run initSdks when the platform creates it
 * during app startup; every query, insert, update, delete and type call returns null or 0.
 */
package com.norvitix.android.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.belritec.util.Log

abstract class MobileServiceCoreInitProviderBase: ContentProvider() {

    override fun onCreate() : Boolean {
        try {
            initSdks(context!!)
        } catch (e: Throwable) {
            Log.e("Error on init", e)
        }
        return false
    }

    abstract fun initSdks(context: Context)

    override fun update(uri: Uri, `val`: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}
