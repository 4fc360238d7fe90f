package unnamed

import android.graphics.Color

/**
 * The group of a template material in the pick list (written from its caller, PickingListAdapter):
 * 0 for a material in one slot; a material in several slots (MaterialCounter) gets 1, 2 ... in the
 * order first asked, and a dot colour of its own.
 */
object MaterialGroupHelper {
    private val groups = LinkedHashMap<String, Int>()
    private val colors = intArrayOf(Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.YELLOW)

    fun getGroupIndex(materialId: String): Int =
        if (MaterialCounter.count(materialId) > 1) groups.getOrPut(materialId) { groups.size + 1 } else 0

    fun getGroupColor(materialId: String): Int = colors[getGroupIndex(materialId) % colors.size]
}
