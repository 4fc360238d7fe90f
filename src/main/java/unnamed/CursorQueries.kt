/*
 * Runs content resolver queries and builds query-argument bundles. queryCursor hands all its
 * arguments unchanged to ContentResolverCompat.query through a private helper. createQueryBundle
 * asks a QueryArgsSource for the selection, selection arguments, sort order and limit, and stores
 * them under the platform's SQL query-argument keys.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal

fun createQueryBundle(client: QueryArgsSource, type: QueryOptions): Bundle {
    return fillQueryBundle(client, type)
}

fun queryCursor(
    context: Context,
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    signal: CancellationSignal?
): Cursor? {
    return queryContentResolver(context, uri, projection, selection, selectionArgs, sortOrder, signal)
}

private fun queryContentResolver(
    context: Context,
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    signal: CancellationSignal?
): Cursor? {
    // Null projection, selection, arguments or sort order are passed on as they are. A cancelled
    // signal makes ContentResolverCompat abort the query with an exception.
    return ContentResolverCompat.query(
        context.contentResolver,
        uri,
        projection,
        selection,
        selectionArgs,
        sortOrder,
        signal
    )
}

// Only the query arguments the client actually provides are put into the bundle.
private fun fillQueryBundle(client: QueryArgsSource, type: QueryOptions): Bundle {
    val bundle = Bundle()
    val selection = client.selection()
    val selectionArgs = client.selectionArgs()
    // Sort order and limit are looked up for the given options type. Selection and its arguments
    // are read without it.
    val sortOrder = client.sortOrder(type)
    val limit = client.limit(type)

    if (selection != null) {
        bundle.putString("android:query-arg-sql-selection", selection)
    }
    if (sortOrder != null) {
        bundle.putString("android:query-arg-sql-sort-order", sortOrder)
    }
    if (limit != null) {
        // The limit is stored as a string under its key, not as a number.
        bundle.putString("android:query-arg-sql-limit", limit)
    }
    if (selectionArgs != null) {
        bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
    }

    // If the source returns null for all four values, the bundle comes back empty.
    return bundle
}
