/*
 * Filter that accepts every media item and returns the folder key given at construction.
 */
package unnamed

import kotlin.Pair

class AllMediaFilter(private val folderKey: Pair<String, String>) : MediaFilter {
    override fun getFolderKey(): Pair<String, String> {
        return folderKey
    }

    /**
     * Casts first, so input that is not a MediaItem throws ClassCastException.
     */
    override fun accept(item: Any): Boolean = accepts(item as MediaItem)

    fun accepts(item: MediaItem): Boolean {
        return true
    }
}
