/*
 * Declares scrolling to a position or by an offset; clamp and notify default to false.
 */
package unnamed

public interface ScrollDelegate {
    abstract fun smoothScrollTo(position: Int, animate: Boolean)
    abstract fun scrollTo(position: Int)
    abstract fun scrollBy(dx: Int, dy: Int, smooth: Boolean, clamp: Boolean = false, notify: Boolean = false)
}
