/*
 * Presents a MutableSet of one type as a live view of another type. Every write or lookup maps its
 * argument back with convert and acts on the delegate, while reads map delegate elements forward
 * with convertTo each time they are produced. Nothing is cached, so a change made through either
 * set shows in the other at once.
 */
package unnamed

/**
 * 将原 [MutableSet] 中的元素按照一定的映射关系组装成一个新的 [MutableSet]
 * 注意：遍历新 set 时就会执行映射操作
 *
 * @param From 源 [MutableSet] 中的元素类型
 * @param To 目标 [MutableSet] 中的元素类型
 *
 * @property delegate 源 [MutableSet]
 * @property convertTo 从源 [MutableSet] 映射到目标 [MutableSet] 的映射方法 (lambda)
 * @property convert 从目标 [MutableSet] 反映射到源 [MutableSet] 的映射方法 (lambda)
 */
internal open class MappedMutableSet<From : Any, To : Any>(
    private val delegate: MutableSet<From>,
    private val convertTo: (From) -> To,
    private val convert: (To) -> From
) : MutableSet<To> {

    override val size: Int
        get() = delegate.size

    /**
     * Bulk operations first convert the whole argument into a new list, so removeAll or
     * containsAll make one convert call per argument element.
     */
    open fun Collection<To>.toDelegate(): Collection<From> = map { convert(it) }

    open fun Collection<From>.fromDelegate(): Collection<To> = map { convertTo(it) }

    override fun add(element: To): Boolean = delegate.add(convert(element))

    override fun addAll(elements: Collection<To>): Boolean {
        return delegate.addAll(elements.toDelegate())
    }

    override fun clear() = delegate.clear()

    override fun remove(element: To): Boolean = delegate.remove(convert(element))

    override fun removeAll(elements: Collection<To>): Boolean {
        return delegate.removeAll(elements.toDelegate())
    }

    override fun retainAll(elements: Collection<To>): Boolean {
        return delegate.retainAll(elements.toDelegate())
    }

    override fun contains(element: To): Boolean = delegate.contains(convert(element))

    override fun containsAll(elements: Collection<To>): Boolean {
        return delegate.containsAll(elements.toDelegate())
    }

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): MutableIterator<To> {
        return object : MutableIterator<To> {
            val source: MutableIterator<From> = delegate.iterator()

            override fun hasNext(): Boolean = source.hasNext()

            override fun next() = convertTo(source.next())

            /**
             * Removes the current element from the delegate itself, so removal during iteration
             * works whenever the delegate's iterator supports it.
             */
            override fun remove() = source.remove()
        }
    }

    override fun hashCode(): Int = delegate.fromDelegate().toSet().hashCode()

    override fun equals(other: Any?): Boolean {
        if (other !is Set<*>) {
            return false
        }
        // Maps all delegate elements forward and checks containment both ways, so any Set holding
        // the same mapped values compares equal whatever its class.
        val converted = delegate.fromDelegate()
        return other.containsAll(converted) && converted.containsAll(other)
    }

    override fun toString() = delegate.fromDelegate().toString()
}
