/*
 * Supplies a new StateHolder each time this function object is invoked.
 */
package unnamed

internal object GroupHolderFactory : () -> StateHolder {
    override fun invoke(): StateHolder {
        return StateHolder()
    }
}
