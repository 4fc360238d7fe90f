/*
 * A ContentProvider whose only work happens in onCreate, which Android runs during app startup: it
 * hands the provider's context to MPSDK.init, and every data operation is a stub.
 */
package com.norvitix.mpsdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.belritec.util.Log

class MPSDKInitProvider: ContentProvider() {
    override fun onCreate(): Boolean {
        try {
            // If context is null, the !! throws a NullPointerException, which the catch below logs
            // like any other init failure, so onCreate never propagates an exception.
            MPSDK.init(this.context!!)
        } catch (throwable: Throwable) {
            Log.e("Error on init NorviTix SDK", throwable)
        }
        // The same false is returned whether init succeeded or failed.
        return false
    }

    /**
     * No data is stored: insert and getType return null, query returns no cursor, and update and
     * delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
