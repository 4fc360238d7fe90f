/*
 * A Node implementing NodeWrapper whose wrapped node is the gap passed to its constructor.
 */
package unnamed

class VerticalGapWrapper(
    private val gap: Node
) : Node(), NodeWrapper {
    override fun getWrapped(): Node = gap
}
