/*
 * Gives ValueObserver no-op onValue and onCompleted, order 0, and a close that passes itself to
 * ValueObserver.Companion.release.
 */
package unnamed

abstract class DefaultObserver<T : Any> : ValueObserver<T> {
    override fun onValue(value: T) {
    }

    override fun close() {
        ValueObserver.Companion.release(this)
    }

    override fun getOrder(): Int {
        return 0
    }

    override fun onCompleted() {
    }
}
