/*
 * Holds a node's titles, links, lists and player options as open properties, with mutable empty
 * lists as defaults.
 */
package unnamed

open class NodeConfig(
    open var title: String? = null,
    open var subtitle: String? = null,
    open var parent: ItemNode? = null,
    open var type: ItemNode? = null,
    open var children: List<ItemNode> = mutableListOf(),
    open var captions: List<Caption> = mutableListOf(),
    open var playerOptions: PlayerOptions = PlayerOptions(),
    open var items: List<ItemNode> = mutableListOf(),
    open var tags: MutableList<String> = mutableListOf()
) {
    /**
     * Runs once at construction, so later title assignments do not reach playerOptions.
     */
    init {
        playerOptions.setTitle(title)
    }
}
