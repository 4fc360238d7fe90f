/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package unnamed

internal class ActionInvoker(
private val action : () -> Unit) : () -> Unit {
	override fun invoke() { this@ActionInvoker.action() }
}
