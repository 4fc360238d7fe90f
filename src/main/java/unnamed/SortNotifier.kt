/*
 * Sorts media lists with a pluggable comparator and notifies registered listeners once before and
 * once after each sort, passing the category type and the list size. The caller's list is copied,
 * not reordered.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

class SortNotifier(
    private val categoryType: LocalMediaCategory.Type,
    private val comparator: Comparator<MediaItem> = NewestFirst()
) : ListSorter<MediaItem> {

    interface Listener {
        fun onSortChanged(isBefore: Boolean, categoryType: LocalMediaCategory.Type, count: Int)
    }

    class NewestFirst : Comparator<MediaItem> {
        override fun compare(item1: MediaItem, item2: MediaItem): Int {

            // Swapping the arguments reverses the natural order, so timestamps 5 and 9 sort as 9
            // then 5.
            return item2.timestamp.compareTo(item1.timestamp)
        }
    }

    private val listeners = mutableListOf<Listener>()

    override fun sort(list: List<MediaItem>): List<MediaItem> {
        listeners.forEach {
            it.onSortChanged(true, categoryType, list.size)
        }

        val sorted = list.toMutableList()
        sorted.sortWith(comparator)

        // Sorting never changes the size, so both notifications report the same count.
        listeners.forEach {
            it.onSortChanged(false, categoryType, list.size)
        }
        return sorted
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
