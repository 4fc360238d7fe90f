/*
 * Groups Refreshable children so that one refresh call refreshes each child and then removes it
 * from the group; removing a child also refreshes it before it is dropped.
 */
package unnamed

class ShadowSpan: Refreshable {
    private val children = RefreshableList<Refreshable>(32)

    fun add(strategy: Refreshable) {
        children.add(strategy)
    }

    fun remove(strategy: Refreshable) {
        strategy.refresh()
        children.remove(strategy)
    }

    override fun refresh() {
        val items = children.toArray()
        for (item in items){
            if (item !is Refreshable) continue
            item.refresh()
            children.remove(item)
        }
    }
}
