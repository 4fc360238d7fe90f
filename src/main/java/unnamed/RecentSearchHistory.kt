/*
 * Keeps recent quick-search tips as JSON in one private app file, newest first and at most ten.
 * load restores an instance from that file. add changes items and writes the whole object back
 * through save, and clear empties items and deletes the file. Because add writes over the file
 * with only what items holds, an instance should come from load first.
 */
package unnamed

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.belritec.util.Log

import java.io.FileOutputStream
import java.io.IOException

class RecentSearchHistory {
    companion object {
        private const val fileName = "search_poi_recent"

        /**
         * Returns null only for a null context. A missing, unreadable or malformed file, or one
         * that Gson parses to null, gives a new empty history instead.
         */
        fun load(context: Context?) : RecentSearchHistory? {
            val context = context ?: return null
            return try {
                val fileInputStream = context.openFileInput(fileName)
                try {
                    fileInputStream.readBytes().toString(Charsets.UTF_8).let{ data ->
                        Gson().fromJson<RecentSearchHistory>(data, RecentSearchHistory::class.java)
                    }
                } catch (jsonException: JsonSyntaxException) {
                    Log.e("Error", jsonException)
                    null
                } finally {
                    try {
                        fileInputStream.close()
                    } catch (e: IOException) {
                        Log.e("Error", e)
                    }
                }
            } catch (fileException: IOException) {
                Log.e("Error", fileException)
                null
            } ?: RecentSearchHistory()
        }
        fun save(context: Context?, data: String?) {
            context ?: return
            // Skipping empty data leaves any earlier file in place; otherwise openFileOutput
            // replaces the file's whole content.
            if (data.isNullOrEmpty()) return
            var outputStream: FileOutputStream? = null
            try {
                outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                outputStream.write(data.toByteArray())
            } catch (e: IOException) {
                Log.e("Error", e)
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    Log.e("Error", e)
                }
            }
        }
    }

    var items = ArrayList<QuickSearchTipModel>()
    fun clear(context: Context?) {
        items.clear()
        context?.deleteFile(fileName)
    }

    fun add(context: Context?, model: QuickSearchTipModel?) {
        model ?:return
        // An id already present stops here, so the old entry keeps its place and nothing is saved;
        // with ids [a, b], adding b leaves [a, b].
        model.id in items.map { it.id } && return
        items.add(0, model)
        // Only the ten most recent entries are kept
        if (items.size > 10) {
            // Copying the first ten drops the oldest entry, which sits at index 10 after the
            // insert at the front.
            items = ArrayList(items.subList(0, 10))
        }
        try {
            save(context, Gson().toJson(this))
        } catch(e: JsonIOException) {
            Log.e("Error", e)
        }
    }
}
