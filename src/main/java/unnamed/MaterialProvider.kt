// Stand-in for the album SDK's missing MaterialProvider: per-item accessors a material list reads (MaterialSelectorViewModel
// implements it over DEFAULT_DELEGATE). Written from that caller.
package unnamed

import android.net.Uri

interface MaterialProvider<T> {
    fun getUri(item: T): Uri
    fun isSelected(item: T): Boolean
    fun getIndex(item: T): Int
    fun getDuration(item: T): Long
    fun getName(item: T): String
    fun getPath(item: T): String
    fun getWidth(item: T): Int
    fun getThumbnail(item: T): String
    fun getSize(item: T): Long

    interface Delegate {
        fun getUriOf(item: MediaItem): Uri
        fun isSelected(item: MediaItem): Boolean
        fun getIndex(item: MediaItem): Int
        fun getDuration(item: MediaItem): Long
        fun getName(item: MediaItem): String
        fun getPath(item: MediaItem): String
        fun getWidth(item: MediaItem): Int
        fun getThumbnail(item: MediaItem): String
        fun getSize(item: MediaItem): Long
    }

    companion object {
        /** Reads the item's own fields. A MediaItem carries no selection: not selected, index -1. */
        val DEFAULT_DELEGATE: Delegate = object : Delegate {
            override fun getUriOf(item: MediaItem): Uri = item.uri
            override fun isSelected(item: MediaItem): Boolean = false
            override fun getIndex(item: MediaItem): Int = -1
            override fun getDuration(item: MediaItem): Long = item.duration
            override fun getName(item: MediaItem): String = item.name.orEmpty()
            override fun getPath(item: MediaItem): String = item.path
            override fun getWidth(item: MediaItem): Int = item.width
            override fun getThumbnail(item: MediaItem): String = item.path
            override fun getSize(item: MediaItem): Long = item.size
        }
    }
}
