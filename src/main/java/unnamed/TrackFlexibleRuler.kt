/*
 * Exposes the constructor's Element through the wrapped property.
 */
package unnamed

class TrackFlexibleRuler(private val delegate: Element) : Element(), AbstractSessionInputBuffer {
    override val wrapped: Element
        get() = delegate
}
