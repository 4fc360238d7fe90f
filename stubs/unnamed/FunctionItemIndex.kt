package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

/**
 * Stand-in for the video editor SDK's missing FunctionItemIndex (outside code, not served by any
 * registry; written from unnamed.BottomPanel): the tree's items by type, and the parents of items
 * made outside the tree (a track slot's), attached by their parent type.
 */
class FunctionItemIndex(items: List<FunctionItem>) {
    private val byType = HashMap<String, FunctionItem>()
    private val parents = HashMap<FunctionItem, FunctionItem>()

    init {
        val queue = ArrayDeque(items)
        while (queue.isNotEmpty()) {
            val item = queue.removeFirst()
            byType.putIfAbsent(item.type, item)
            item.children?.let { queue.addAll(it) }
        }
    }

    fun attachToParent(item: FunctionItem, parentType: String) {
        byType[parentType]?.let { parents[item] = it }
    }

    fun findParent(item: FunctionItem): FunctionItem? = parents[item]
}
