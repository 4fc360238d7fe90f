package unnamed

/** An [Element] that wraps another [Element] and exposes it through [ElementWrapper]. */
class WrappedElement(
    private val delegate: Element,
) : Element(),
    ElementWrapper {

    /**
     * Returns the same instance given at construction.
     */
    override fun getWrapped(): Element = delegate
}
