// Stand-in for the album SDK's missing SelectionIndex: the ordered list of selected items a selector keeps.
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

interface SelectionIndex<DATA> {
    fun selectedItems(): List<DATA>
    fun selectedItemsOnly(): List<DATA>
    fun allItems(): List<DATA>
    fun indexOf(item: DATA): Int
    fun add(item: DATA)
    fun insert(item: DATA, position: Int)
    fun removeAt(index: Int): DATA
    fun remove(item: DATA): Boolean
    fun removeItemsOfType(type: LocalMediaCategory.Type): List<DATA>
}
