/*
 * Keeps one ordered list of media items plus two partitions of it: items for which isVideo is
 * true, and all the rest. Every add and remove updates all three lists together. Subclasses supply
 * isVideo, getKeyOf and the other accessors; the nested Delegate forwards them for MediaEntry to
 * the MediaDataAccessor companion. Readers receive the live backing lists typed as read-only List.
 */
package unnamed

import android.net.Uri

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

// 支持List 直接进行内容过滤
internal abstract class PartitionedList<DATA> :
    MediaDataStore<DATA>,
    MediaDataAccessor<DATA> {

    /**
     * Holds items in positional order and is the only list that add indexes and removeAt refer to.
     */
    private val allItems: MutableList<DATA> = mutableListOf()
    /**
     * Items where isVideo was false, appended in arrival order whatever index add was given.
     */
    private val otherItems: MutableList<DATA> = mutableListOf()
    /**
     * Items where isVideo was true, also in arrival order rather than positional order.
     */
    private val matchingItems: MutableList<DATA> = mutableListOf()

    /**
     * Returns the live list itself, so later adds and removes show through it.
     */
    protected fun items(): List<DATA> {
        return allItems
    }

    override fun all(): List<DATA> {
        return allItems
    }

    override fun others(): List<DATA> {
        return otherItems
    }

    override fun matching(): List<DATA> {
        return matchingItems
    }

    // 获取所有数据源，分发并加入 matching 和 other
    override fun add(item: DATA, index: Int) {
        // A negative index appends, e.g. -1 on a three-item list puts the item at position 3; an
        // index above the size throws before any partition changes.
        if (index >= 0) {
            allItems.add(index, item)
        } else {
            allItems.add(item)
        }

        // The partition is chosen once, at insert time, and removal relies on isVideo giving the
        // same answer later.
        if (isVideo(item)) {
            matchingItems.add(item)
        } else {
            otherItems.add(item)
        }
    }

    // 删除所有数据源，当前index的 Item 数据, 并从 matching 和 other 中同步删除，并返回当前index数据模型
    override fun removeAt(index: Int): DATA {
        // An out-of-range index throws here, before either partition is touched.
        val item = allItems.removeAt(index)
        if (isVideo(item)) {
            matchingItems.remove(item)
        } else {
            otherItems.remove(item)
        }
        return item
    }

    override fun remove(item: DATA): Boolean {
        // The result reflects only the full list; partition removal is attempted either way.
        val success = allItems.remove(item)
        if (isVideo(item)) {
            matchingItems.remove(item)
        } else {
            otherItems.remove(item)
        }
        return success
    }

    override fun removeByType(type: LocalMediaCategory.Type): List<DATA> {
        return when (type) {
            LocalMediaCategory.Type.VIDEO -> {  //说明配置的是获取所有视频，即当前视频集合为 matching
                // Snapshot taken before clearing, so the caller keeps a copy after the store is
                // emptied.
                val result = matchingItems.toList()
                matchingItems.clear()
                // Recomputes isVideo over the full list instead of using the snapshot.
                allItems.removeAll {         // 同步删除AllItems
                    isVideo(it)
                }
                result
            }
            LocalMediaCategory.Type.IMAGE -> { //说明配置的是获取所有照片，即当前照片集合为 other
                val result = otherItems.toList()
                otherItems.clear()
                allItems.removeAll {         // 同步删除AllItems
                    !isVideo(it)
                }
                result
            }
            LocalMediaCategory.Type.ALL -> {   // 返回所有内容
                // Returns every item in positional order and empties all three lists.
                val result = allItems.toList()
                allItems.clear()
                matchingItems.clear()
                otherItems.clear()
                result
            }
        }
    }

    override fun indexOf(item: DATA): Int {
        // Matches by key, not equality, so a distinct object with an equal key is found; returns
        // -1 when none matches.
        return allItems.indexOfFirst { getKeyOf(it) == getKeyOf(item) }
    }

    /**
     * Concrete open subclass for MediaEntry that forwards each accessor to
     * MediaDataAccessor.Companion.
     */
    open class Delegate : PartitionedList<MediaEntry>() {
        private val provider = MediaDataAccessor.Companion

        override fun isVideo(vm: MediaEntry): Boolean {
            return provider.isVideo(vm)
        }

        override fun getWidthOf(vm: MediaEntry): Int {
            return provider.getWidthOf(vm)
        }

        override fun getUriOf(vm: MediaEntry): Uri {
            return provider.getUriOf(vm)
        }

        override fun getSizeOf(vm: MediaEntry): Long {
            return provider.getSizeOf(vm)
        }

        override fun getKeyOf(vm: MediaEntry): String {
            return provider.getKeyOf(vm)
        }

        override fun getMimeTypeOf(vm: MediaEntry): String {
            return provider.getMimeTypeOf(vm)
        }

        override fun getHeightOf(vm: MediaEntry): Int {
            return provider.getHeightOf(vm)
        }

        override fun getPathOf(vm: MediaEntry): String {
            return provider.getPathOf(vm)
        }

        override fun getDurationOf(vm: MediaEntry): Long {
            return provider.getDurationOf(vm)
        }


    }
}
