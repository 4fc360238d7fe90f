/*
 * Sentinel head of a circular list of ListNode. forEach starts at the head's next node and stops
 * when it returns to the head, running act only on nodes of type T. clear walks the same loop and
 * relinks each node to its predecessor and successor, then relinks the head.
 */
package unnamed

/**
 * Head node of a circular list; the list is empty when the head links back to itself.
 */
internal open class ListHead : ListNode() {
    final override val isRemoved: Boolean get() = throw UnsupportedOperationException()
    override fun getNextRef(): ListNodeRef = unsupported()
    val isEmpty: Boolean get() = getNext() === this

    public inline fun <reified T : ListNode> forEach(act: (T) -> Unit) {
        var cur = getNext() as ListNode
        while (cur != this) {
            if (cur is T) act(cur)
            cur = cur.next()
        }
    }

    fun unsupported(): Nothing {
        throw UnsupportedOperationException()
    }

    fun clear() {
        var prev: ListNode = this
        var cur = getNext() as ListNode
        while (cur != this) {
            val next = cur.next()
            cur.relink(prev, next)
            prev = cur
            cur = next
        }
        relink(prev, getNext() as ListNode)
    }
}
