/*
 * Describes one rank filter option and its query; it starts unselected unless isSelected is
 * passed.
 */
package unnamed

data class HomeRankFilterItem(
        val name: String,
        val query: String,
        val isSelected: Boolean = false,
        val id: Int
)
