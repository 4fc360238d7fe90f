// Stand-ins (video12d) for the album SDK's missing material sources. MaterialSelectorViewModel is an older generation of
// BaseMaterialSelectorViewModel: its "source" is Base's SelectionIndex (the ordered picks) and its "sourceFactory" is
// Base's MaterialStateStore (each item's state); the duplicate variants let one item be picked more than once.
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

typealias MaterialSource<DATA> = SelectionIndex<DATA>
typealias MaterialSourceFactory<DATA> = MaterialStateStore<DATA>

/**
 * The when covers all three Type values as an expression, so adding a Type constant stops this
 * compiling until it is handled. ALL matches any item; VIDEO and IMAGE compare the item's own
 * MediaType.
 */
internal fun MediaItem.isOfCategory(type: LocalMediaCategory.Type): Boolean = when (type) {
    LocalMediaCategory.Type.ALL -> true
    LocalMediaCategory.Type.VIDEO -> this.type == MediaType.VIDEO
    LocalMediaCategory.Type.IMAGE -> this.type == MediaType.IMAGE
}

/**
 * With allowDuplicates true, add(a), add(b), add(a) gives [a, b, a] and indexOf(a) is 2. With
 * false, the second add(a) is dropped, leaving [a, b].
 */
open class MediaSelectionIndex(private val allowDuplicates: Boolean) : SelectionIndex<MediaItem> {
    private val items = ArrayList<MediaItem>()

    /**
     * Returns a new list, so changes made by callers do not reach items.
     */
    override fun selectedItems(): List<MediaItem> = ArrayList(items)
    /**
     * distinct keeps the first occurrence of each item, so [a, b, a] gives [a, b].
     */
    override fun selectedItemsOnly(): List<MediaItem> = items.distinct()
    override fun allItems(): List<MediaItem> = ArrayList(items)
    override fun indexOf(item: MediaItem): Int = items.lastIndexOf(item)

    override fun add(item: MediaItem) {
        if (allowDuplicates || item !in items) items.add(item)
    }

    override fun insert(item: MediaItem, position: Int) {
        // The position is clamped: -3 becomes 0, and 10 in a two-item list becomes 2, an append.
        // insert does not check allowDuplicates.
        items.add(position.coerceIn(0, items.size), item)
    }

    override fun removeAt(index: Int): MediaItem = items.removeAt(index)

    /**
     * Removes only the last occurrence: [a, b, a] becomes [a, b]. Returns false and changes
     * nothing when the item is absent.
     */
    override fun remove(item: MediaItem): Boolean {
        val index = items.lastIndexOf(item)
        if (index < 0) return false
        items.removeAt(index)
        return true
    }

    /**
     * Matches are collected before removal so they can be returned. Duplicates are all removed and
     * all returned.
     */
    override fun removeItemsOfType(type: LocalMediaCategory.Type): List<MediaItem> {
        val removed = items.filter { it.isOfCategory(type) }
        items.removeAll { it.isOfCategory(type) }
        return removed
    }
}

open class MediaStateStore(private val repeatable: Boolean) : MaterialStateStore<MediaItem> {
    private val states = HashMap<MediaItem, MaterialSelectedState>()

    override fun getState(item: MediaItem): MaterialSelectedState? = states[item]

    override fun select(item: MediaItem): MaterialSelectedState {
        states[item] = MaterialSelectedState.SELECTED
        return MaterialSelectedState.SELECTED
    }

    override fun unselect(item: MediaItem): MaterialSelectedState {
        states[item] = MaterialSelectedState.NON_SELECTED
        return MaterialSelectedState.NON_SELECTED
    }

    /**
     * With repeatable false, an item whose state is SELECTED gives false; an item with no state
     * yet gives true.
     */
    override fun canSelect(item: MediaItem): Boolean = repeatable || states[item]?.isSelected != true

    override fun canUnselect(item: MediaItem): Boolean = states[item]?.isSelected == true

    /**
     * Only items already in the map are reset; items never selected keep a null state.
     */
    override fun unselectType(type: LocalMediaCategory.Type) {
        states.keys.filter { it.isOfCategory(type) }.forEach { states[it] = MaterialSelectedState.NON_SELECTED }
    }
}

/**
 * The four Default classes fix the flag: the Indexed variants reject repeats, and the Duplicate
 * variants allow them.
 */
object IndexedMaterialSource {
    class Default : MediaSelectionIndex(false)
}

object DuplicateMaterialSource {
    class Default : MediaSelectionIndex(true)
}

object IndexedMaterialSourceFactory {
    class Default : MediaStateStore(false)
}

object DuplicateMaterialSourceFactory {
    class Default : MediaStateStore(true)
}
