/*
 * A request subclass built with null, where all instances compare equal.
 */
package unnamed

class NoRequest<T> : MobilePaymentLoginRequest<T>(null) {
    override fun equals(other: Any?): Boolean {
        return other is NoRequest<*>
    }

    override fun hashCode(): Int {
        return 2001303836
    }
}
